/*
 * Runnable posted by GuideController.onJsStart; it calls the listener's onSplashEnd on the
 * controller's handler thread.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

class DelayedSplashEndTask implements Runnable {
	final GuideController controller;
	
	DelayedSplashEndTask(final GuideController controller) {
		this.controller = controller;
	}
	
	@Override
	public void run() {
		controller.callback.onSplashEnd();
	}
}
