/*
 * Last step of the AuthActivity login chain, created by AuthUserInfoCallback. It stores the bound
 * ids and default share ids on the current player, notifies observers and posts RESULT_OK to the
 * activity handler, or 0 on failure. It reaches the activity through the user-info callback's
 * login callback.
 */
package com.vallalia.lvtu;

import android.app.Activity;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiResult.BindListResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class NestedBindListCallback extends ObjectCallback<BindListResult> {

final AuthUserInfoCallback userInfoCallback;
NestedBindListCallback(AuthUserInfoCallback userInfoCallback) {
	this.userInfoCallback = userInfoCallback;
}

@Override
public void onSuccess(BindListResult ret) {
	LvtuApplication.getInstance().getPlayer().setPrimaryIds(ret.getBindCompanyList());
	LvtuApplication.getInstance().getPlayer().setSecondaryIds(ret.getDefaultCheckedShareList());
	LvtuApplication.getInstance().getPlayer().notifyObservers();        
    
	userInfoCallback.loginCallback.activity.handler.sendEmptyMessage(Activity.RESULT_OK);
}

@Override
public void onFailure() {
	userInfoCallback.loginCallback.activity.handler.sendEmptyMessage(0);
}

}
