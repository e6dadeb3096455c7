/*
 * After its own request succeeds, chains a bind-list fetch and passes the fragment on through a
 * BindListCallback; a failure ends the chain silently.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;

class BindCheckCallback extends TaskCallback {

	final ShareFragment fragment;

	BindCheckCallback(ShareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onExecute() {
			ProtocolApi.fetchBindList(new BindListCallback(
					BindCheckCallback.this));
	}

	@Override
	protected void onFailure() {
	}
}
