/*
 * One-shot layout listener that starts the sliding panel closed. It unregisters itself on the
 * first global layout, unchecks the toggle, and moves slidingContent down by its height minus
 * handleHeight. A 400-pixel panel with a 60-pixel handle shifts by 340, which leaves only its top
 * 60 pixels inside its original bounds.
 */
package com.vallalia.lvtu.photograph;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class SlidingLayoutLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PhotographSlidingLayout layout;
	final ViewGroup group;

	SlidingLayoutLayoutListener(PhotographSlidingLayout layout,
			ViewGroup parentView) {
		this.layout = layout;
		this.group = parentView;
	}

	@Override
	public void onGlobalLayout() {
		group.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		layout.toggleCheckBox.setChecked(false);
		layout.slidingContent.layout(layout.slidingContent.getLeft(),
				layout.slidingContent.getTop()
						+ layout.slidingContent.getHeight()
						- layout.handleHeight, layout.slidingContent.getRight(),
				layout.slidingContent.getBottom()
						+ layout.slidingContent.getHeight() - layout.handleHeight);

	}
}
