/*
 * Handles a tap on a city row: reads the CityViewHolder from the row's tag, logs two stat events
 * and opens a web page for the city's getSummary value.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	CityItemClickListener(CityListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View view) {
		CityViewHolder holder = (CityViewHolder) view.getTag();
		InstantStats.logEvent(18);
		InstantStats.logEvent(20);
		Navigator.openWebPage(view.getContext(), holder.city.getSummary());
	}	
}
