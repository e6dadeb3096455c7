package com.vallalia.lvtu.ui.guideAcitivity;

import java.util.Timer;

/**
 * Ticks every 500 ms on a daemon Timer thread, one percent per tick toward the target.
 */
class ProgressTimer {
	Timer timer;
	final ProgressListener listener;
	int targetProgress = 0;
	int currentProgress = 0;
	
	ProgressTimer(final ProgressListener listener) {
		this.listener = listener;
		timer = new Timer(true);
		timer.schedule(new ProgressTimerTask(this, listener), 0, 500);
	}
	
	public void finish() {
		listener.onProgress(100);
		timer.cancel();
	}
	
	/**
	 * Counting resumes from the old target, e.g. at 12 of 30, target 90 restarts from 30.
	 */
	public void setTargetProgress(int targetProgress) {
		this.currentProgress = this.targetProgress;
		this.targetProgress = targetProgress;
	}
	
	
}
