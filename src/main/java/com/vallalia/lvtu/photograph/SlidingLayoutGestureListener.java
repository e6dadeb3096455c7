/*
 * Gesture listener that opens and closes a PhotographSlidingLayout. A tap collapses the layout
 * when its check box is checked and expands it otherwise. A mostly vertical fling faster than 100
 * expands the layout when its velocity is positive and collapses it when negative.
 */
package com.vallalia.lvtu.photograph;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SlidingLayoutGestureListener implements GestureDetector.OnGestureListener {
	final PhotographSlidingLayout layout;

	SlidingLayoutGestureListener(PhotographSlidingLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings that are mostly horizontal, for example velocityX 800 with velocityY 300, are
		// ignored, and returning false leaves every fling unconsumed.
		if (Math.abs(velocityX) < Math.abs(velocityY)) {
			if (velocityY > 100) {
				layout.expand();
			} else if (velocityY < -100) {
				layout.collapse();
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (layout.toggleCheckBox.isChecked()) {
			layout.collapse();
		} else {
			layout.expand();
		}
		return true;
	}
}
