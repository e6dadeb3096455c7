/*
 * Copies a location broadcast into the web fragment. Once a URL is set, it reloads that URL with
 * the location sent as request headers.
 */
package com.vallalia.lvtu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LocationReceiver extends BroadcastReceiver {

    final WebFragment fragment;

    private String url = null;

    LocationReceiver(WebFragment fragment) {
        this.fragment = fragment;
    }

    void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and missing extras default to 0.0.
        if (intent.getAction().equals("com.vallalia.lvtu.broadcast.getlocation")) {
            fragment.latitude = intent.getDoubleExtra("Latitude", 0.0D);
            fragment.longitude = intent.getDoubleExtra("Longitude", 0.0D);
            fragment.altitude = intent.getDoubleExtra("Altitude", 0.0D);
            // Without a URL only the coordinates are stored. The URL is never cleared, so each
            // later location broadcast loads it again with fresh headers.
            if (url != null) {
                fragment.headers.put("Latitude", String.valueOf(fragment.latitude));
                fragment.headers.put("Longitude", String.valueOf(fragment.longitude));
                fragment.headers.put("Altitude", String.valueOf(fragment.altitude));
                fragment.headers.put("lvtuVersion", Integer.toString(60001035));
                fragment.hasLocation = true;
                fragment.loadParams.url = url;
                fragment.loadParams.params = fragment.headers;
                fragment.webView.loadUrl(url, fragment.headers);
            }
        }
    }
}
