/*
 * Middle step of the QunarLogonActivity login chain, created by LoginSuccessCallback. When the
 * result carries user info, it copies gender, head image URL and nickname onto the application's
 * current player and notifies observers. It stores the new-message count as the "NewMessage" extra
 * and fetches the bind list into BindListCallback. On failure it finishes the activity with
 * RESULT_CANCELED, so the caller learns the outcome through the activity result.
 */
package com.vallalia.lvtu;

import android.app.Activity;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiResult.CurrentUserInfoResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;

class CurrentUserInfoCallback extends ObjectCallback<CurrentUserInfoResult> {

final LoginSuccessCallback loginCallback;

CurrentUserInfoCallback(LoginSuccessCallback loginCallback) {
	this.loginCallback = loginCallback;
}

@Override
public void onSuccess(CurrentUserInfoResult result) {
	// A null result or null user info ends the login as a failure.
	if(null != result && null != result.getUserInfo()) {
		
		// Gender is stored in the label field as its string form.
		LvtuApplication.getInstance().getPlayer().setLabel(String.valueOf(result.getUserInfo().getGender()));
		LvtuApplication.getInstance().getPlayer().setUrl(result.getUserInfo().getHeadUrl());
		LvtuApplication.getInstance().getPlayer().setAvatar(result.getUserInfo().getNickName());
		LvtuApplication.getInstance().getPlayer().notifyObservers();
		LvtuApplication.getInstance().setExtra("NewMessage", result.getMessageNewNum());
		
		ProtocolApi.fetchBindList(new BindListCallback(this));
	} else {
		onFailure();
	}
}

@Override
public void onFailure() {
	loginCallback.activity.setResult(Activity.RESULT_CANCELED);
	loginCallback.activity.finish();
}

}
