/*
 * Global-layout callback for an AutoWrapLayout that acts once: on the next layout pass it
 * unregisters the listener held in layout.globalLayoutListener and requests a redraw.
 */
package com.vallalia.lvtu.ui.view;

import android.view.ViewTreeObserver;

class AutoWrapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final AutoWrapLayout layout;

	AutoWrapLayoutListener(AutoWrapLayout layout) {
		this.layout = layout;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		layout.getViewTreeObserver().removeGlobalOnLayoutListener(layout.globalLayoutListener);
		layout.invalidate();
	}
}
