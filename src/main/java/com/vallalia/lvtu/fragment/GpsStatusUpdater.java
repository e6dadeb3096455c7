/*
 * Re-checks the GPS provider and updates the GPS row: enabled marks it selected with the coloured
 * marker, disabled clears it and uses the grey marker.
 */
package com.vallalia.lvtu.fragment;

import android.graphics.drawable.Drawable;

import com.vallalia.lvtu.R;

class GpsStatusUpdater implements Runnable {
    final PublishGuideActivity fragment;

    GpsStatusUpdater(PublishGuideActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Drawable drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_published);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // isGpsEnabled queries LocationManager when this runs, so it sees changes the user made in
        // system settings.
        if (fragment.isGpsEnabled()) {
            fragment.gpsLayout.setSelected(true);
        } else {
            drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_published_grey);
            fragment.gpsLayout.setSelected(false);
        }
        fragment.gpsText.setCompoundDrawables(null, null, drawable, null);
    }
}
