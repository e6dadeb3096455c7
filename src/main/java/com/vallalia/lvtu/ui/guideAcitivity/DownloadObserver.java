/*
 * Turns download-state notifications into progress targets for the guide's ProgressTimer, which
 * then climbs toward them one step per tick. Flag 8 finishes the timer and detaches this observer.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.album.IntPair;
import com.vallalia.lvtu.album.MediaQueryUtil;

import java.util.Observable;
import java.util.Observer;

class DownloadObserver implements Observer {
	final ProgressTimer timerProgress;
	final GuideController controller;
	
	DownloadObserver(final GuideController controller, final ProgressTimer timerProgress) {
		this.controller = controller;
		this.timerProgress = timerProgress;
	}

	@Override
	public void update(Observable observable, Object data) {
		if (data == null || !(data instanceof IntPair))
			return;

		IntPair arg = (IntPair) data;
		// The checks run in the order 8, 2, 1, and only the first match acts, so a value carrying
		// both 2 and 1 sets target 99, not 90.
		if (MediaQueryUtil.hasFlag(arg.getFirst(), 8)) {
			timerProgress.finish();
			
			ArrangeManager.unregisterObserver(this);
		} else if (MediaQueryUtil.hasFlag(arg.getFirst(), 2)) {
			timerProgress.setTargetProgress(99);
		} else if (MediaQueryUtil.hasFlag(arg.getFirst(), 1)) {
			timerProgress.setTargetProgress(90);
		}
	}

}
