/*
 * Reports the outcome of shareImageToQQ to an optional ShareCallback. Completion calls onSuccess,
 * an SDK error passes its message to onError, and a cancel is only logged. A null callback is
 * allowed because every call to it is guarded.
 */
package com.vallalia.lvtu.share;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqShareImageListener implements IUiListener {
	final QqShareHelper helper;
	final ShareCallback callback;

	QqShareImageListener(QqShareHelper helper, ShareCallback cb) {
		this.helper = helper;
		this.callback = cb;
	}

	@Override
	public void onCancel() {
		Log.v("shareImageToQQ", "share image cancel");
	}

	@Override
	public void onComplete(JSONObject values) {
		Log.i("shareImageToQQ", "share image success");
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onError(UiError error) {
		Log.e("shareImageToQQ", "code=" + error.errorCode + "detail=" + error.errorDetail + "msg=" + error.errorMessage);
		if (callback != null) {
			callback.onError(error.errorMessage);
		}
	}

}
