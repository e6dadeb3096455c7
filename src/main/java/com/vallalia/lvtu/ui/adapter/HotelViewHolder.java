/*
 * Caches a hotel section header's icon and title views for HotelPhotoAdapter.bindHeader.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HotelViewHolder {
	final HotelPhotoAdapter owner;
	ImageView icon;
	TextView title;

	HotelViewHolder(HotelPhotoAdapter owner) {
		this.owner = owner;
	}
}
