/*
 * Scrolls the timeline to the first day whose start time falls inside the period touched on the
 * date index strip, and logs each touch.
 */
package com.vallalia.lvtu.fragment;

import android.view.MotionEvent;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.ui.adapter.PeriodRange;
import com.vallalia.lvtu.ui.view.TouchCallback;

class LetterTouchListener implements TouchCallback {
	final TimeAlbumFragment fragment;

	LetterTouchListener(TimeAlbumFragment timeAlbumFragment) {
		fragment = timeAlbumFragment;
	}

	@Override
	public void onTouch(MotionEvent event, int position, String letter) {
		// If no day matches the touched period, index stays 0 and the list jumps to the first
		// partition.
		int index = 0;
		for (int i = 0; i < fragment.dayGroups.size(); i++) {
			DayPhotos day = fragment.dayGroups.get(i);
			// Keeps only the last four digits, so a start time of 20140315 yields 315, which is
			// compared against the period bounds.
			long time = day.getStartTime() % 10000;
			PeriodRange perid = fragment.letterAdapter.getPeriods()
					.get(position);
			if (perid.getStart() <= time && perid.getEnd() >= time) {
				index = i;
				break;
			}
		}
		int i = fragment.albumAdapter.getPartitionStart(index);
		fragment.listView.setSelection(i);
		StatService.onEvent(fragment.getActivity(), "394",
				"时间视图-音序条-点击-次数");
	}
}
