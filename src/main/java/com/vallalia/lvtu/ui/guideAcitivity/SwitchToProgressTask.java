/*
 * Swaps the JavaScript bridge view for a new ProgressView and replays the stored progress, so the
 * value reached during the 2000 ms delay shows at once.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import android.widget.LinearLayout;

class SwitchToProgressTask implements Runnable {
	final GuideCallback callback;

	SwitchToProgressTask(final GuideCallback callback) {
		this.callback = callback;
	}

	public void run() {
		callback.activity.container.removeView(callback.activity.jsBridge);

		callback.activity.progressView = new ProgressView(callback.activity);
		callback.activity.container.addView(callback.activity.progressView,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
		callback.onProgressUpdate(callback.progress);
	}
}
