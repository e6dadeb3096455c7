/*
 * First step of the QunarLogonActivity login chain. It saves a new disabled player of type -1 for
 * the returned user id, logs a success event, then requests the current user info into
 * CurrentUserInfoCallback. A failed login does nothing here, so nothing is finished or reported
 * from this class.
 */
package com.vallalia.lvtu;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.Player;
import com.vallalia.lvtu.protocol.ApiResult.LoginResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;

class LoginSuccessCallback extends ObjectCallback<LoginResult> {

final QunarLogonActivity activity;

LoginSuccessCallback(QunarLogonActivity activity) {
	this.activity = activity;
}

@Override
protected void onSuccess(LoginResult result) {

	Player player = Player.createDisabled(result.getUserId());
	player.setType(-1);
	LvtuApplication.getInstance().savePlayer(player);
	
	StatService.onEvent(activity, "7", "登录-用去哪儿帐号登录（成功）次数");
	
	ProtocolApi.fetchCurrentUserInfo(new CurrentUserInfoCallback(this));
}

@Override
protected void onFailure() {
	// do nothing
}

}
