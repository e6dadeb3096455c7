/*
 * Callback interface through which views report fling gestures and list scroll state with first
 * visible item and count.
 */
package com.vallalia.lvtu.ui.view;

import android.view.MotionEvent;
import android.widget.AbsListView;

public interface GestureListener2 {
	void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
	void onListScroll(final int state, final AbsListView list, final int first, final int count);
}
