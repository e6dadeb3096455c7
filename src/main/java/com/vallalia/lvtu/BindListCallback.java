/*
 * Last step of the QunarLogonActivity login chain. It stores the bound ids and default share ids
 * on the current player, notifies observers, and finishes the activity with RESULT_OK, or with
 * RESULT_CANCELED on failure.
 */
package com.vallalia.lvtu;

import android.app.Activity;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiResult.BindListResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class BindListCallback extends ObjectCallback<BindListResult> {

final CurrentUserInfoCallback userInfoCallback;

BindListCallback(CurrentUserInfoCallback userInfoCallback) {
	this.userInfoCallback = userInfoCallback;
}
@Override
public void onSuccess(BindListResult ret) {
	LvtuApplication.getInstance().getPlayer().setPrimaryIds(ret.getBindCompanyList());
	LvtuApplication.getInstance().getPlayer().setSecondaryIds(ret.getDefaultCheckedShareList());
	LvtuApplication.getInstance().getPlayer().notifyObservers();
	
	// The result is set before finish so that the calling screen receives it.
	userInfoCallback.loginCallback.activity.setResult(Activity.RESULT_OK);
	userInfoCallback.loginCallback.activity.finish();
}

@Override
public void onFailure() {
	userInfoCallback.loginCallback.activity.setResult(Activity.RESULT_CANCELED);
	userInfoCallback.loginCallback.activity.finish();
}

}
