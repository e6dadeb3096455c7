/*
 * Handles the refreshGPSLocation web link on the fragment's handler. It takes the target address
 * from the link's query, gives it to the fragment's LocationReceiver and starts SortService with
 * the run and runAsWeb flags.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.net.Uri;

import com.vallalia.lvtu.service.SortService;

class LocationRefreshRunnable implements Runnable {
    final WebNavigationBridge bridge;
    final Uri uri;

    LocationRefreshRunnable(WebNavigationBridge bridge, Uri uri) {
        this.bridge = bridge;
        this.uri = uri;
    }

    @Override
    public void run() {
        String url = uri.getQuery().replace("absoluteUrl=", "");
        bridge.fragment.locationReceiver.setUrl(url);
        Intent it = new Intent(bridge.fragment.getActivity(), SortService.class);
        it.putExtra("android.intent.action.RUN", true);
        it.putExtra("runAsWeb", true);
        bridge.fragment.getActivity().startService(it);
    }
}
