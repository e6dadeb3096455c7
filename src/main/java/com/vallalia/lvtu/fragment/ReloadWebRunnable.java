/*
 * Reloads the redirect address when the screen opened with request code 8 returns RESULT_OK;
 * WebFragment.onActivityResult posts it.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.instant.InstantRequest;

class ReloadWebRunnable implements Runnable {
    final WebFragment fragment;

    ReloadWebRunnable(WebFragment owner) {
        fragment = owner;
    }

    @Override
    public void run() {
        // Rebuilds headers from scratch: the user id every time, and the stored coordinates and
        // version string only when a location is known.
        fragment.headers.clear();
        fragment.headers.put("mylvtuuserid", InstantRequest.getUserId());
        if (fragment.hasLocation) {
            fragment.headers.put("Latitude", String.valueOf(fragment.latitude));
            fragment.headers.put("Longitude", String.valueOf(fragment.longitude));
            fragment.headers.put("Altitude", String.valueOf(fragment.altitude));
            fragment.headers.put("lvtuVersion", "60001035");
        }
        // redirectUrl is set by ShareAchievementRunnable before it opens that screen; while it is
        // null, nothing loads.
        if (fragment.redirectUrl != null) {
            fragment.webView.loadUrl(fragment.redirectUrl, fragment.headers);
        }
    }
}
