/*
 * Wraps a media record list for observer notifications and keeps the caller's list reference
 * instead of a copy.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.model.MediaRecord;

import java.util.List;

public class ItemListHolder {

	public ItemListHolder(List<MediaRecord> list) {
		items = list;
	}

	public List<MediaRecord> getItems() {
		return items;
	}

	List<MediaRecord> items;
}
