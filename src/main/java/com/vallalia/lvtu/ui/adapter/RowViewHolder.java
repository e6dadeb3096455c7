/*
 * Holds the child views of one media row, looked up once in createItemView and reused by bindItem.
 * Slot n pairs frame n, which takes clicks and carries the record tag, with thumbnail view n,
 * which ThumbUpdate n fills.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

final class RowViewHolder {
	ViewGroup sectionContainer;
	ViewGroup headerGroup;
	TextView dateText;
	ImageView checkIcon;
	ViewGroup thumbFrame0;

	AsyncImageView thumbView0;
	ViewGroup thumbFrame1;
	AsyncImageView thumbView1;
	ViewGroup thumbFrame2;
	AsyncImageView thumbView2;
	ViewGroup thumbFrame3;
	AsyncImageView thumbView3;
	ViewGroup thumbFrame4;
	AsyncImageView thumbView4;
	final MediaSectionAdapter adapter;

	RowViewHolder(MediaSectionAdapter adapter) {
		this.adapter = adapter;
	}
}
