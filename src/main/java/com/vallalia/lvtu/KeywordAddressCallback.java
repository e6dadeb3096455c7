/*
 * Receives the result of a keyword address search and hands the address list to the map screen,
 * which stores it and redraws the markers and result rows. A failed request changes nothing.
 */
package com.vallalia.lvtu;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class KeywordAddressCallback extends
        ObjectCallback<ApiResult.getAddressListByKeyWordResult> {
    final MapActivity activity;

    KeywordAddressCallback(final MapActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(
            final ApiResult.getAddressListByKeyWordResult result) {
        activity.addressList = result.getAddressList();
        activity.showAddressList(activity.addressList);
    }

    @Override
    protected void onFailure() {
    }

}
