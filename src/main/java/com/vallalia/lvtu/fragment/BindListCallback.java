/*
 * Last step of the QQ authorization chain: once the bind list arrives, selects the QQ item for
 * pending type 3 or the QZone item for type 7, without reading the result body.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class BindListCallback extends ObjectCallback<ApiResult.BindListResult> {

	final BindCheckCallback parent;

	BindListCallback(BindCheckCallback parent) {
		this.parent = parent;
	}

	@Override
	protected void onFailure() {
	}

	@Override
	protected void onSuccess(ApiResult.BindListResult result) {
			if (parent.fragment.pendingAuthType == 3) {
					parent.fragment.qqItem.setSelected(true);
			} else if (parent.fragment.pendingAuthType == 7) {
					parent.fragment.qzoneItem.setSelected(true);
			}
	}
}
