/*
 * Opens MainActivity, finishes the guide activity, and clears navigating so the guard in
 * GuideCallback.onEnterMain no longer blocks.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import android.content.Intent;

import com.vallalia.lvtu.MainActivity;

class OpenMainTask implements Runnable {
	final GuideCallback callback;

	OpenMainTask(final GuideCallback callback) {
		this.callback = callback;
	}

	public void run() {
		Intent intent = new Intent(callback.activity, MainActivity.class);
		callback.activity.startActivity(intent);
		callback.activity.finish();
		callback.activity.navigating = false;
	}
}
