/*
 * QQ SDK listener that ignores cancel, completion and error alike, used by shareAlbumToQQ, which
 * reports no outcome.
 */
package com.vallalia.lvtu.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqShareEmptyListener implements IUiListener {
	final QqShareHelper helper;

	QqShareEmptyListener(QqShareHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onComplete(JSONObject values) {

	}

	@Override
	public void onError(UiError error) {

	}

}
