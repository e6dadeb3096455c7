/*
 * Timer tick that reports currentProgress, then raises it by one if it is below the target. At the
 * 500 ms period, going from 30 to 90 takes 60 ticks, about 30 seconds.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final ProgressTimer progressTimer;
	final ProgressListener listener;
	
	ProgressTimerTask(final ProgressTimer progressTimer, final ProgressListener listener) {
		this.progressTimer = progressTimer;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.onProgress(progressTimer.currentProgress);
		
		if (progressTimer.currentProgress < progressTimer.targetProgress) {
			++progressTimer.currentProgress;
		}
	}
}
