/*
 * Posted from ExperienceFragment.onResume to refresh the adapter if one exists, and then show or
 * hide the list footer based on a stored resident city, the player's notify types and the GPS
 * state.
 */
package com.vallalia.lvtu.fragment;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.vallalia.lvtu.core.LvtuApplication;

import java.util.Iterator;

class FooterRefresher implements Runnable {
	final ExperienceFragment fragment;

	FooterRefresher(ExperienceFragment experiencefragment) {
		fragment = experiencefragment;
	}

	@Override
	public void run() {
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
			fragment.adapter.notifyObservers();
		}
		String residentCity = LvtuApplication.getInstance().getSettingsPrefs()
				.getString("resident_city", "");
		boolean setResidentCity = false;
		boolean setTime = false;
		Iterator<Integer> iterator = LvtuApplication.getInstance().getPlayer()
				.getNotifyTypes().iterator();
		// Walks the notify types: 2 sets setResidentCity, 3 or 7 set setTime, and anything else is
		// skipped; for example {2, 7} sets both.
		do {
			if (!iterator.hasNext()) {
				break;
			}
			int type = ((Integer) iterator.next()).intValue();
			switch (type) {
			case 2:
				setResidentCity = true;
				break;
			case 3:
			case 7:
				setTime = true;
				break;
			}
		} while (true);
		// The footer is hidden only when a resident city is stored, both flag kinds were seen and
		// GPS is on; if any one is missing, it is shown.
		if (TextUtils.isEmpty(residentCity) || !setResidentCity || !setTime
				|| !fragment.isGpsEnabled()) {
			fragment.footerView.setVisibility(View.VISIBLE);
			// is_gps_on is written only in this GPS-off case, saving the current state.
			if (!fragment.isGpsEnabled()) {
				SharedPreferences.Editor editor = LvtuApplication
						.getInstance().getSettingsPrefs().edit();
				editor.putBoolean("is_gps_on", fragment.isGpsEnabled());
				editor.commit();
			}
		} else {
			fragment.footerView.setVisibility(View.GONE);
		}
	}
}
