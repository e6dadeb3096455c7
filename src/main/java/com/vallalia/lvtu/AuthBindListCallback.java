/*
 * Receives the bind list after authentication, stores the bound ids and default share ids on the
 * application's current player, notifies its observers, then reports the outcome to AuthActivity's
 * handler.
 */
package com.vallalia.lvtu;

import android.app.Activity;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiResult.BindListResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class AuthBindListCallback extends ObjectCallback<BindListResult> {

final AuthActivity activity;
AuthBindListCallback(AuthActivity activity) {
	this.activity = activity;
}

@Override
protected void onSuccess(BindListResult ret) {
	
	LvtuApplication.getInstance().getPlayer().setPrimaryIds(ret.getBindCompanyList());
	LvtuApplication.getInstance().getPlayer().setSecondaryIds(ret.getDefaultCheckedShareList());
	LvtuApplication.getInstance().getPlayer().notifyObservers();
	
	// Activity.RESULT_OK (-1) marks success; the failure paths send 0 instead.
	activity.handler.sendEmptyMessage(Activity.RESULT_OK);
} 

@Override
protected void onFailure() {
	activity.handler.sendEmptyMessage(0);
}
	
}
