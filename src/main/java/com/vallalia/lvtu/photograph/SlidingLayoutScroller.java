/*
 * Runnable that animates slidingContent vertically with a Scroller. It posts itself to the layout
 * each frame and moves the view by the change in the scroller's Y since the previous frame.
 */
package com.vallalia.lvtu.photograph;

import android.widget.Scroller;

class SlidingLayoutScroller implements Runnable {
	final PhotographSlidingLayout layout;
	private Scroller scroller;
	private int duration;
	private int lastY;

	public SlidingLayoutScroller(PhotographSlidingLayout layout, int duration) {
		this.layout = layout;
		this.scroller = new Scroller(layout.getContext());
		this.duration = duration;
	}

	private void stopPosting() {
		layout.removeCallbacks(this);
	}

	private void stopScroller(boolean finished) {
		Scroller localScroller = this.scroller;
		localScroller.forceFinished(true);
	}

	/**
	 * Moves the content by -finalY in total, so 300 moves it up 300 pixels. Zero is ignored, and
	 * any pending frame is removed first so that a new scroll replaces a running one.
	 */
	public void startScroll(int finalY) {
		if (finalY != 0) {
			stopPosting();
			this.lastY = 0;
			this.scroller.startScroll(0, 0, 0, -finalY, this.duration);
			layout.post(this);
		}
	}

	public void run() {
		boolean bool;
		int i;
		// With no children, the animation is forced to finish and no further frame is posted.
		if (layout.getChildCount() == 0) {
			stopScroller(true);
		} else {
			Scroller localScroller = this.scroller;
			bool = localScroller.computeScrollOffset();
			i = localScroller.getCurrY();
			layout.slidingContent.offsetTopAndBottom(i - this.lastY);
			layout.invalidate();
			this.lastY = i;
			if (bool)
				layout.post(this);
			else
				stopScroller(true);
		}
	}
}
