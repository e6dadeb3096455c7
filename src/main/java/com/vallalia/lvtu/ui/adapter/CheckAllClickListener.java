/*
 * Toggles a whole section: it logs a StatService event, then unchecks every item if all are
 * checked and otherwise checks them all, and refreshes the adapter so that headers and checkboxes
 * rebind.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.protocol.ApiPost.HotelPost.HotelPhotoItem;

import java.util.List;

class CheckAllClickListener implements View.OnClickListener {
	final List items;
	final HotelPhotoAdapter adapter;
	CheckAllClickListener(HotelPhotoAdapter adapter, List items) {
		this.adapter = adapter;
		this.items = items;
	}
	@Override
	public void onClick(View v) {
        StatService.onEvent(adapter.getContext(), "237", "旅图Tab-照片列表-有奖照片投稿界面-酒店icon-点击");
		// An empty list counts as all selected, so the unchecking loop runs over nothing.
		boolean isAllSelected = true;
		for (Object item: items) {
			HotelPhotoItem item2 = (HotelPhotoItem) item;
			isAllSelected &= item2.isChecked();
		}
		if (isAllSelected) {
			for (Object item : items) {
				HotelPhotoItem item2 = (HotelPhotoItem) item;
				item2.setChecked(false);
			}
		} else {
			for (Object item : items) {
				HotelPhotoItem item2 = (HotelPhotoItem) item;
				item2.setChecked(true);
			}
		}
		adapter.notifyDataSetChanged();
	}
}
