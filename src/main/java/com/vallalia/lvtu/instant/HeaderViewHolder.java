/*
 * Holds a section header's title view; stored as the header's tag for bindHeader.
 */
package com.vallalia.lvtu.instant;

import android.widget.TextView;

final class HeaderViewHolder {
	final CityWeatherAdapter adapter;
	HeaderViewHolder(CityWeatherAdapter adapter) {
		this.adapter = adapter;
	}
	TextView titleView;
}
