package com.vallalia.lvtu.ui.guideAcitivity;

import java.util.Timer;
import java.util.TimerTask;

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
	
	/**
	 * Reports 100 on the timer's own thread, after any tick already under way, so that no tick
	 * reports a lower value after it (finish may come at once, from the state ArrangeManager
	 * replays to a new observer).
	 */
	public void finish() {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				listener.onProgress(100);
				timer.cancel();
			}
		}, 0);
	}
	
	/**
	 * Counting resumes from the old target, e.g. at 12 of 30, target 90 restarts from 30.
	 */
	public void setTargetProgress(int targetProgress) {
		this.currentProgress = this.targetProgress;
		this.targetProgress = targetProgress;
	}
	
	
}
