/*
 * Runnable run on the controller's handler that hands one captured progress value to the
 * listener's onProgressUpdate.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

class ProgressUpdateTask implements Runnable {
	final ProgressListenerAdapter adapter;
	final int progress;
	
	ProgressUpdateTask(final ProgressListenerAdapter adapter, final int progress) {
		this.adapter = adapter;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		adapter.controller.callback.onProgressUpdate(progress);
	}
}
