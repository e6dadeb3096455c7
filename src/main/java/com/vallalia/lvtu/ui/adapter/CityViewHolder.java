/*
 * Caches the name text, check-mark image and divider of one city row.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CityViewHolder {
	ImageView checkView;
	TextView nameView;
	View divider;
}
