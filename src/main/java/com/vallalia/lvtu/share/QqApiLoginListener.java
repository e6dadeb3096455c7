/*
 * Handles the reply to a QQ login started by loginWithObjectCallback. A reply with a non-empty
 * open ID and token is stored on the application's player and then forwarded to
 * ProtocolApi.loginTencent with the same callback. A cancel, an SDK error, a missing key (which
 * throws JSONException) or an empty open ID or token all end in callback.fail().
 */
package com.vallalia.lvtu.share;

import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqApiLoginListener implements IUiListener {
	final QqShareHelper helper;
	final ObjectCallback callback;

	QqApiLoginListener(QqShareHelper helper, ObjectCallback cb) {
		this.helper = helper;
		this.callback = cb;
	}

	@Override
	public void onCancel() {
		callback.fail();
	}

	@Override
	public void onComplete(JSONObject values) {
		try {
			String openId = values.getString("openid");
			String token = values.getString("access_token");
			// expires_in is in seconds and becomes an absolute time in milliseconds; for example,
			// 7776000 becomes now plus 7,776,000,000 ms.
			long expires = values.getLong("expires_in") * 1000L + System.currentTimeMillis();
			if (openId != null && !"".equals(openId) && token != null && !"".equals(token)) {
				LvtuApplication.getInstance().getPlayer().setQqToken(token);
				LvtuApplication.getInstance().getPlayer().setQqOpenId(openId);
				LvtuApplication.getInstance().getPlayer().setQqExpiresAt(expires);
				// Observers are notified only after all three fields are set, so they see the
				// token, open ID and deadline together.
				LvtuApplication.getInstance().getPlayer().notifyObservers();

				ProtocolApi.loginTencent(token, expires, openId, callback);
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		callback.fail();
	}

	@Override
	public void onError(UiError error) {
		Log.e("Login", "QQSDKHelper LoginError Code " + error.errorCode + " LoginErrorDetail " + error.errorDetail + " LoginErrorMessage " + error.errorMessage);
		callback.fail();
	}

}
