/*
 * Posted from onResume: refreshes the adapter if loading has produced one, then decides whether
 * the footer shows. It sets two flags from the player's feature codes, one for code 2 and one for
 * code 3 or 7, and combines them with the resident city setting and the GPS state.
 */
package com.vallalia.lvtu.fragment;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.vallalia.lvtu.core.LvtuApplication;

import java.util.Iterator;
import java.util.Set;

class RefreshOnResumeRunnable implements Runnable {

	final ExperienceListFragment fragment;

	RefreshOnResumeRunnable(ExperienceListFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
			fragment.adapter.notifyObservers();
		}
		String lastCity = LvtuApplication.getInstance().getSettingsPrefs().getString("resident_city", "");
		Set<Integer> te = LvtuApplication.getInstance().getPlayer().getFeatureCodes();
		boolean e1 = false;
		boolean e2 = false;
		Iterator<Integer> iter = te.iterator();
		while (iter.hasNext()) {
			Integer i = iter.next();
			// Example: codes {2, 7} set both flags, while {3, 7} leaves the first flag false, so
			// the footer shows.
			switch (i) {
				case 2:
					e1 = true;
					break;
				case 3:
				case 7:
					e2 = true;
					break;
			}
		}
		// The footer stays hidden only when the city is set, both code groups are present and GPS is on
		if (TextUtils.isEmpty(lastCity) || !e1 || !e2 || !fragment.isGpsEnabled()) {
			fragment.footerView.setVisibility(View.VISIBLE);
			if (!fragment.isGpsEnabled()) {
				// With GPS off, stores the current GPS state under is_gps_on.
				SharedPreferences.Editor editor = LvtuApplication.getInstance().getSettingsPrefs().edit();
				editor.putBoolean("is_gps_on", fragment.isGpsEnabled());
				editor.commit();
			}
		} else {
			fragment.footerView.setVisibility(View.GONE);
		}
	}
}
