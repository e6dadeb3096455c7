/*
 * Receives the nearby-address suggestions requested when MapActivity opens and passes the list to
 * showAddressList, which stores it and redraws markers and rows. A failed request leaves the
 * screen unchanged.
 */
package com.vallalia.lvtu;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class SuggestedAddressCallback extends
		ObjectCallback<ApiResult.getSuggestedAddressListResult> {

	final MapActivity activity;

	SuggestedAddressCallback(final MapActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onSuccess(
			final ApiResult.getSuggestedAddressListResult result) {
		activity.addressList = result.getAddressList();
		activity.showAddressList(activity.addressList);
	}

	@Override
	protected void onFailure() {
	}

}
