/*
 * Handles a QQ login reply in the same way as QqApiLoginListener, but the stored token goes to
 * ProtocolApi.requestAlbumAction with a TaskCallback. A cancel, an SDK error, a missing key or an
 * empty open ID or token all call callback.fail(). SDK errors are not logged here.
 */
package com.vallalia.lvtu.share;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqMemberLoginListener implements IUiListener {
	final QqShareHelper helper;
	final TaskCallback callback;

	QqMemberLoginListener(QqShareHelper helper, TaskCallback cb) {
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
			// Converts the seconds until expiry into an absolute deadline in milliseconds, which
			// is the form the QqShareHelper constructor reads back when it restores the session.
			long expires = values.getLong("expires_in") * 1000L + System.currentTimeMillis();
			if (openId != null && !"".equals(openId) && token != null && !"".equals(token)) {
				LvtuApplication.getInstance().getPlayer().setQqToken(token);
				LvtuApplication.getInstance().getPlayer().setQqOpenId(openId);
				LvtuApplication.getInstance().getPlayer().setQqExpiresAt(expires);
				LvtuApplication.getInstance().getPlayer().notifyObservers();
				
				ProtocolApi.requestAlbumAction(token, expires, openId, callback);
				// Returning here skips the trailing fail(), so fail() runs only on the invalid and
				// exception paths.
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
        callback.fail();
	}

	@Override
	public void onError(UiError error) {
        callback.fail();
	}

}
