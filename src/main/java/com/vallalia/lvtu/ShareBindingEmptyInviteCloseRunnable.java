/*
 * Shows a long toast saying that no circle has invited the user yet, then closes
 * ShareBindingActivity.
 */
package com.vallalia.lvtu;

import android.widget.Toast;

class ShareBindingEmptyInviteCloseRunnable implements Runnable {
	final ShareBindingActivity activity;

	ShareBindingEmptyInviteCloseRunnable(ShareBindingActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Toast.makeText(activity, "尚未有圈子邀请你加入", 1).show();
		activity.finish();
	}
}
