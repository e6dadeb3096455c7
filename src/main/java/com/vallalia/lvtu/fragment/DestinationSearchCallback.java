package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ApiResult.DestinationKeyWordResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

/**
 * Replaces the fragment's results with the response list and refreshes the adapter. onFailure does
 * nothing.
 */
class DestinationSearchCallback extends
		ObjectCallback<DestinationKeyWordResult> {

	final DestinationSearchWatcher watcher;

	DestinationSearchCallback(DestinationSearchWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	protected void onFailure() {
	}

	@Override
	protected void onSuccess(DestinationKeyWordResult result) {
		watcher.fragment.searchResults = result.getDestinationList();
		watcher.fragment.adapter.notifyDataSetChanged();
	}

}
