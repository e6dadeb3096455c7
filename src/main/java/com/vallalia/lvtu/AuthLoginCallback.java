/*
 * Handles a successful login for AuthActivity by building a new disabled player for the returned
 * user id. It carries the session token fields over from the current player, fills in profile data
 * and type, and saves the player. It then chains to AuthUserInfoCallback to fetch user info; a
 * failure posts message 0 to the activity handler.
 */
package com.vallalia.lvtu;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.Player;
import com.vallalia.lvtu.protocol.ApiResult.LoginResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;

class AuthLoginCallback extends ObjectCallback<LoginResult> {

final AuthActivity activity;
AuthLoginCallback(AuthActivity activity) {
	this.activity = activity;
}

@Override
protected void onSuccess(LoginResult result) {
	// createDisabled receives only the user id; every other field is set below.
	final Player player = Player.createDisabled(result.getUserId());
	// The QQ session that QqApiLoginListener kept on the current player goes over to the new one.
	Player current = LvtuApplication.getInstance().getPlayer();
	player.setQqToken(current.getQqToken());
	player.setQqOpenId(current.getQqOpenId());
	player.setQqExpiresAt(current.getQqExpiresAt());
	player.setLabel(String.valueOf(result.getUserInfo().getGender()));
	player.setUrl(result.getUserInfo().getHeadUrl());
	// An authType of 2 gives type 2, and any other auth type gives type 3; for example, authType 1
	// gives 3.
	player.setType(activity.authType != 2 ? 3 : 2);
	LvtuApplication.getInstance().savePlayer(player);
	
	ProtocolApi.fetchCurrentUserInfo(new AuthUserInfoCallback(this));
}

@Override
protected void onFailure() {
	activity.handler.sendEmptyMessage(0);
}

}
