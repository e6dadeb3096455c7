/*
 * Posted by BindingResultCallback after the binding task succeeds; it shows a long "binding
 * succeeded" toast and closes the ShareBindingActivity.
 */
package com.vallalia.lvtu;

import android.widget.Toast;

class BindSuccessRunnable implements Runnable {
	final BindingResultCallback owner;

BindSuccessRunnable(BindingResultCallback owner) {
	this.owner = owner;
}

@Override
public void run() {
	Toast.makeText(owner.activity, "绑定成功", 1).show();
	owner.activity.finish();
}
}
