/*
 * Task callback for AuthActivity: when the task runs it requests the bind list into the activity's
 * bindCallback, and on failure it posts message 0 to the activity handler.
 */
package com.vallalia.lvtu;

import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;

class AuthActionCallback extends TaskCallback {

final AuthActivity activity;
AuthActionCallback(AuthActivity activity) {
	this.activity = activity;
}


@Override
protected void onExecute() {
	ProtocolApi.fetchBindList(activity.bindCallback);		
}

@Override
protected void onFailure() {
	activity.handler.sendEmptyMessage(0);
}
	
}
