/*
 * Holds a header's container, select icon and title, kept as the header view's tag so a rebind can
 * reuse them.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class SectionHeaderHolder2 {
	ViewGroup headerContainer;
	ImageView selectIcon;
	TextView titleText;
	final MediaSectionAdapter adapter;

	SectionHeaderHolder2(MediaSectionAdapter adapter){
		this.adapter = adapter;
	}
}
