/*
 * Touch listener that consumes every event and feeds it to the layout's gesture detector. It also
 * asks slidingContent's ancestors not to intercept, so the whole gesture reaches the detector.
 */
package com.vallalia.lvtu.photograph;

import android.view.MotionEvent;
import android.view.View;

class SlidingLayoutTouchListener implements View.OnTouchListener {
	final PhotographSlidingLayout layout;

	SlidingLayoutTouchListener(PhotographSlidingLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		layout.slidingContent.requestDisallowInterceptTouchEvent(true);
		layout.gestureDetector.onTouchEvent(event);
		return true;
	}
}
