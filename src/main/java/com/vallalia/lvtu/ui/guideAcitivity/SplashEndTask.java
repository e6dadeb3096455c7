/*
 * Runnable posted by GuideController.start for a valid user; it calls the listener's onSplashEnd.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

class SplashEndTask implements Runnable {
	final GuideController controller;
	
	SplashEndTask(final GuideController controller) {
		this.controller = controller;
	}
	
	@Override
	public void run() {
		controller.callback.onSplashEnd();
	}
}
