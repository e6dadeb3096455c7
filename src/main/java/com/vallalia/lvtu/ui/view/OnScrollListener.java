/*
 * Callback taking an AbsListView and two ints; the data observers here pass the first visible
 * position and the child count.
 */
package com.vallalia.lvtu.ui.view;

import android.widget.AbsListView;

public interface OnScrollListener {

	void onScroll(AbsListView attachedList, final int idx, final int height);
}
