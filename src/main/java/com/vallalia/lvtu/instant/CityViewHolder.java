/*
 * Caches one city row's child views and the CityInfo it currently shows; stored as that row's tag.
 */
package com.vallalia.lvtu.instant;

import android.widget.TextView;

import com.renrelor.widget.AsyncImageView;

class CityViewHolder {
	final CityListAdapter adapter;
	CityViewHolder(CityListAdapter adapter) {
		this.adapter = adapter;
	}
	AsyncImageView icon;
	TextView name;
	TextView summary;
	CityInfo city;
}
