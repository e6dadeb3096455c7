/*
 * Holds one album row's views; AlbumAdapter.getView fills them and keeps the holder as the row tag
 * for rebinding and onScroll reloads.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

class AlbumViewHolder {
	TextView titleView;
	TextView summaryView;
	AsyncImageView image;
	ImageButton checkBox;
	ImageView statusIcon;
	final  AlbumAdapter adapter;
	AlbumViewHolder(AlbumAdapter adapter){
		this.adapter = adapter;
	}
}
