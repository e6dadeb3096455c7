/*
 * Keeps the pinned section header and the date index strip in step with the timeline list while it
 * scrolls, and logs each change of scroll state.
 */
package com.vallalia.lvtu.fragment;

import android.widget.AbsListView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.model.DayPhotos;

class ScrollListener implements AbsListView.OnScrollListener {
	final TimeAlbumFragment fragment;

	ScrollListener(TimeAlbumFragment timeAlbumFragment) {
		fragment = timeAlbumFragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With one row or fewer there is no header to pin.
		if (totalItemCount > 1) {
			fragment.listView.updatePinnedHeader(fragment.listView
					.getFirstVisiblePosition());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The strip is redrawn only while the list is moving, but the date is reselected on every
		// state change, idle included.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			fragment.dateIndexView.invalidate();
		}
		// The adapter maps the first visible row to its partition, and the partition index is used
		// to pick the day group.
		int index = fragment.albumAdapter
				.getPartitionIndex(fragment.listView
						.getFirstVisiblePosition());
		DayPhotos day = fragment.dayGroups.get(index);
		fragment.dateIndexView.selectDate(day.getStartTime());
		StatService.onEvent(fragment.getActivity(), "395",
				"时间视图-主界面滑动操作-次数");
	}

}
