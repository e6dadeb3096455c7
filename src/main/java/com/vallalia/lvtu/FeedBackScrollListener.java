/*
 * Tracks the list's scroll state and, while the list is flinging, jumps the feedback list back to
 * position 1 whenever index 0 becomes the first visible item.
 */
package com.vallalia.lvtu;

import android.widget.AbsListView;

class FeedBackScrollListener implements AbsListView.OnScrollListener {
	/**
	 * Last value given to onScrollStateChanged, where 2 is AbsListView.SCROLL_STATE_FLING.
	 */
	private int scrollState;

	FeedBackScrollListener(FeedBackActivity feedbackactivity) {
		activity = feedbackactivity;
	}

	public void onScroll(AbsListView abslistview, int i, int j, int k) {
		// 快速滑动到顶部时停在第二项
		if (scrollState == 2 && i == 0)
			activity.listView.setSelection(1);
	}

	public void onScrollStateChanged(AbsListView abslistview, int i) {
		scrollState = i;
	}

	final FeedBackActivity activity;
}
