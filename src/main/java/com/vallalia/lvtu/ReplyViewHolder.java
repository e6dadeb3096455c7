/*
 * Holds one reply row's date and content TextViews so getView can skip repeated findViewById
 * lookups.
 */
package com.vallalia.lvtu;

import android.widget.TextView;

class ReplyViewHolder {

	ReplyViewHolder(ReplyAdapter replyadapter) {
		adapter = replyadapter;
	}

	final ReplyAdapter adapter;
	TextView contentView;
	TextView dateView;
}
