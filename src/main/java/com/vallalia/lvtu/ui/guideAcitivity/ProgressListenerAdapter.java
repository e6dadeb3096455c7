/*
 * Moves progress values from the timer thread onto the controller's handler, where
 * ProgressUpdateTask passes them to the listener.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

class ProgressListenerAdapter implements ProgressListener {
	final GuideController controller;
	
	ProgressListenerAdapter(final GuideController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onProgress(int value) {
		controller.handler.post(new ProgressUpdateTask(this, value));
	}
}
