/*
 * Second step of the AuthActivity login chain, run after AuthLoginCallback has saved the player.
 * It copies gender, head image URL and nickname from the user info onto the application's current
 * player and notifies observers. It stores the new-message count as the "NewMessage" extra, then
 * fetches the bind list into NestedBindListCallback. It reaches the activity through the login
 * callback that created it, and a failure posts 0 to the activity's handler.
 */
package com.vallalia.lvtu;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiResult.CurrentUserInfoResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;

class AuthUserInfoCallback extends ObjectCallback<CurrentUserInfoResult> {

final AuthLoginCallback loginCallback;
AuthUserInfoCallback(AuthLoginCallback loginCallback) {
	this.loginCallback = loginCallback;
}

@Override
public void onSuccess(CurrentUserInfoResult result) {
	// A null result or null user info is reported to the handler as a failure.
	if(null != result && null != result.getUserInfo()) {
		
		LvtuApplication.getInstance().getPlayer().setLabel(String.valueOf(result.getUserInfo().getGender()));
		LvtuApplication.getInstance().getPlayer().setUrl(result.getUserInfo().getHeadUrl());
		LvtuApplication.getInstance().getPlayer().setAvatar(result.getUserInfo().getNickName());
		LvtuApplication.getInstance().getPlayer().notifyObservers();
		LvtuApplication.getInstance().setExtra("NewMessage", result.getMessageNewNum());
		
		ProtocolApi.fetchBindList(new NestedBindListCallback(this));
	} else {
		onFailure();
	}
}

@Override
public void onFailure() {
	loginCallback.activity.handler.sendEmptyMessage(0);
}

}
