/*
 * Finishes the optimize-settings screen once the delayed save has run. It hides the loading cover,
 * returns result code 200 with an "isCityChanged" extra, closes the activity and sets the
 * application-wide "is_notify_optimize" flag.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.core.LvtuApplication;

class CityResetRunnable implements Runnable {
    final PublishGuideActivity fragment;

    CityResetRunnable(PublishGuideActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadingView.setVisibility(View.GONE);
        // saveSettings committed "resident_city" before this Runnable was posted, so this reads
        // the value just saved.
        String lastCityName = fragment.prefs.getString("resident_city", "");
        Intent data = new Intent();
        data.putExtra("isCityChanged", lastCityName == fragment.city);
        fragment.getActivity().setResult(200, data);
        fragment.getActivity().finish();
        LvtuApplication.getInstance().setExtra("is_notify_optimize", Boolean.valueOf(true));
    }
}
