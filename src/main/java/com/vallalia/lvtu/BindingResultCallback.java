/*
 * Task callback for ShareBindingActivity's binding request. It records the outcome in preferences
 * and posts toast-and-finish runnables through handler2, rather than updating the UI from the
 * callback itself.
 */
package com.vallalia.lvtu;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.protocol.TaskCallback;

class BindingResultCallback extends TaskCallback {
final ShareBindingActivity activity;
final Handler handler2;

BindingResultCallback(ShareBindingActivity activity, Handler handler2) {
	this.activity = activity;
	this.handler2 = handler2;
}

@Override
protected void onExecute() {
	Log.v("browser","");
	// On success the stored memberid is removed and isBindSucceed is set; commit writes these
	// synchronously before the event is logged.
	SharedPreferences.Editor editor = activity.preferences.edit();
	editor.remove("memberid");
	editor.putBoolean("isBindSucceed", true);
	editor.commit();
	StatService.onEvent(activity, "382", "更多-看看谁邀请你加入圈子-成功绑定");
	handler2.post(new BindSuccessRunnable(this));
}

@Override
protected void onFailure() {
	handler2.post(new BindFailureRunnable(this));
}

}
