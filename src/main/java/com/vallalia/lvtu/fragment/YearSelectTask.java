/*
 * Loads one year of photos into the fragment. It reads that year's day groups and photo query and
 * builds a fresh TimelineAdapter with the selection observer attached. It then gives the date
 * strip the same days and year, scrolls to the end and updates the footer count.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.ui.adapter.TimelineAdapter;

class YearSelectTask implements Runnable {
	final YearNavigationListener listener;
	final int position;

	YearSelectTask(YearNavigationListener yearNavigationListener, int pos) {
		listener = yearNavigationListener;
		position = pos;
	}

	@Override
	public void run() {
		listener.fragment.loadingView.setVisibility(View.GONE);
		StatService.onEvent(listener.fragment.getActivity(), "391",
				"时间视图-导航栏年份下拉菜单-年份-点击");
		// position indexes the same years list that backs the navigation adapter.
		String year = listener.fragment.years.get(position).get("year");
		listener.fragment.dayGroups = ExperiencePhotoUtils
				.getPhotoListByDate(year);
		a.a.a.c.u list = ExperiencePhotoUtils.getPhotoQueryByYear(year);
		listener.fragment.albumAdapter = new TimelineAdapter(listener.fragment,
				listener.fragment.dayGroups, year, list);
		listener.fragment.listView.setAdapter(listener.fragment.albumAdapter);
		// Each new adapter needs the observer registered again, because the old adapter is
		// replaced rather than refilled.
		listener.fragment.albumAdapter
				.registerDataSetObserver(listener.fragment.dataObserver);
		listener.fragment.albumAdapter.notifyDataSetChanged();
		listener.fragment.letterAdapter.setPhotos(listener.fragment.dayGroups);
		listener.fragment.letterAdapter.setYear(year);
		// The list jumps to its last row, and when the year has at least one day group
		// the date strip marks the last day.
		if (!listener.fragment.dayGroups.isEmpty()) {
			DayPhotos japers = listener.fragment.dayGroups
					.get(listener.fragment.dayGroups.size() - 1);
			listener.fragment.dateIndexView.selectDate(japers.getStartTime());
		}
		// Goes to the last album row; with an empty adapter the position becomes -1.
		listener.fragment.listView.setSelection(listener.fragment.albumAdapter
				.getCount() - 1);
		if (listener.fragment.footerText != null)
			listener.fragment.footerText.setText(list.size() == 0 ? "相册中没有照片"
					: list.size() + "张照片");
		// The empty message is only ever hidden here, when the year has photos; it is not shown
		// again.
		if (listener.fragment.emptyText != null && list.size() > 0) {
			listener.fragment.emptyText.setVisibility(View.GONE);
		}
	}
}
