/*
 * Caches one card row's photo, title, subtitle and link views so that CardListAdapter.getView can
 * reuse them on recycled rows.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncCircleImageView;

final class CardViewHolder {
	final CardListAdapter owner;
	AsyncCircleImageView photo;
	TextView title;
	TextView subtitle;
	TextView actionLink;

	CardViewHolder(CardListAdapter owner) {
		this.owner = owner;
	}
}
