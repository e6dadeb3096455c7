/*
 * Applies GuideController's events to GuideActivity's views, and each screen change is delayed by
 * 2000 ms on the content container.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

class GuideCallback implements GuideListener {
	final GuideActivity activity;
	int progress;

	GuideCallback(final GuideActivity activity) {
		this.activity = activity;
		this.progress = 0;
	}

	public void onSplashEnd() {
		activity.container.postDelayed(new SwitchToProgressTask(this), 2000);
	}

	public void onProgressUpdate(int progress) {
		// Progress is kept even before any ProgressView exists, so SwitchToProgressTask can show
		// the latest value once it creates one.
		this.progress = progress;
		if(activity.progressView != null)
			activity.progressView.setProgress(progress);
	}

	public void onEnterMain() {
		if (!activity.navigating) {
			activity.navigating = true;
			activity.container.postDelayed(new OpenMainTask(this), 2000);
		}
	}

}
