/*
 * Holds the layout and title view of one city-list section header, plus its owning adapter.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ChildViewHolder {
    RelativeLayout header;
    TextView title;
		final CityListAdapter adapter;

		ChildViewHolder(CityListAdapter cityListAdapter) {
			adapter = cityListAdapter;
		}
}
