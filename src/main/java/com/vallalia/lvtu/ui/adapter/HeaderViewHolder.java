/*
 * Holds the views of one header row: its header, date, photo and footer containers, title and
 * subtitle texts, thumbnail, arrow and count. It keeps the PhotoGridAdapter3 passed in as owner.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class HeaderViewHolder {
	final PhotoGridAdapter3 owner;
	ViewGroup headerContainer;
	ViewGroup dateContainer;
	ViewGroup photoContainer;
	ViewGroup footerContainer;
	TextView titleView;
	TextView subtitleView;
	ImageView thumbView;
	ImageView arrowView;
	TextView countView;

	HeaderViewHolder(PhotoGridAdapter3 owner) {
		this.owner = owner;
	}
}
