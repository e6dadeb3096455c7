/*
 * Caches a photo row's checkbox, thumbnail and caption views for HotelPhotoAdapter.bindItem.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

class HotelPhotoViewHolder {
	final HotelPhotoAdapter owner;
	ImageView checkBox;
	AsyncImageView photoView;
	TextView captionView;

	HotelPhotoViewHolder(HotelPhotoAdapter owner) {
		this.owner = owner;
	}
}
