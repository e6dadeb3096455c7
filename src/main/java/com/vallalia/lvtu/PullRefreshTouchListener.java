/*
 * Touch handler for FeedBackActivity's reply list that drives a pull-down header by changing its
 * top padding. Down records the start Y, and move makes the header follow the finger while the
 * list is at its top. Up either keeps the header shown at restoredPaddingTop or hides it again.
 * Events are never consumed, so the list still scrolls.
 */
package com.vallalia.lvtu;

import android.view.MotionEvent;
import android.view.View;

class PullRefreshTouchListener implements View.OnTouchListener {
final FeedBackActivity activity;

PullRefreshTouchListener(FeedBackActivity activity) {
	this.activity = activity;
}

/**
 * Uses only the historical samples of the move. For example, with a start of 100, a pullDistance
 * of 50 and a sample at 270, the top padding is (270-100-50)/1.7 = 70 px.
 */
private void updatePullOffset(MotionEvent event) {
	int count = event.getHistorySize();
	for (int i = 0; i < count; ++i) {
		if (activity.replyList.getFirstVisiblePosition() != 0)
			continue;
		int historyValue = (int) event.getHistoricalY(i);
		double percent = 1.7;
		int move = (int) ((historyValue - activity.touchStartY - activity.pullDistance)/ percent);		
		activity.pullHeader.setVisibility(View.VISIBLE);
		activity.pullHeader.setPadding(activity.pullHeader.getPaddingLeft(),
										move,
										activity.pullHeader.getPaddingRight(),
										activity.pullHeader.getPaddingBottom());
	}
}

@Override
public boolean onTouch(View v, MotionEvent event) {
	// Lists with fewer than two items get no pull handling.
	if (activity.replyList.getAdapter().getCount() >= 2) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.touchStartY = (int) event.getY();
			break;

		case MotionEvent.ACTION_UP:
			if (activity.replyList.getFirstVisiblePosition() == 0
					&& (activity.pullHeader.getBottom() >= activity.pullDistance + 20
							|| activity.pullHeader.getTop() > 0)) {
				activity.pullHeader.setVisibility(View.VISIBLE);
				activity.pullHeader.setPadding(
						activity.pullHeader.getPaddingLeft(),
						activity.restoredPaddingTop,
						activity.pullHeader.getPaddingRight(),
						activity.pullHeader.getPaddingBottom());
			} else {
				// Otherwise the list jumps to position 1 and a top padding of -pullDistance tucks
				// the header out of view.
				activity.replyList.setSelection(1);
				activity.pullHeader.setVisibility(View.GONE);
				activity.pullHeader.setPadding(
						activity.pullHeader.getPaddingLeft(),
						-activity.pullDistance,
						activity.pullHeader.getPaddingRight(),
						activity.pullHeader.getPaddingBottom());
			}
			break;

		case MotionEvent.ACTION_MOVE:
			updatePullOffset(event);
			break;

		default:
			break;
		}
	}
	return false;
}

}
