/*
 * Posted by BindingResultCallback when binding fails; it shows a long "binding failed" toast and
 * closes the ShareBindingActivity.
 */
package com.vallalia.lvtu;

import android.widget.Toast;

class BindFailureRunnable implements Runnable {
final BindingResultCallback owner;

BindFailureRunnable(BindingResultCallback owner) {
	this.owner = owner;
}

@Override
public void run() {
	Toast.makeText(owner.activity, "绑定失败", 1).show();
	owner.activity.finish();
}
}
