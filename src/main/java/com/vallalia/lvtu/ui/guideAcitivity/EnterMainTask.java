/*
 * Runnable posted by GuideController.enterMain; it calls the listener's onEnterMain on the
 * controller's handler thread.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

class EnterMainTask implements Runnable {
	final GuideController controller;
	
	EnterMainTask(final GuideController controller) {
		this.controller = controller;
	}
	
	@Override
	public void run() {
		controller.callback.onEnterMain();
	}
}
