/*
 * Posted by FeedApiCallback, this task works on EarthFragment's stored thumbnail and main Resource
 * through ResourceCompressorFacade. When the facade's b returns true for the main resource, the
 * globe moves to the feed's longitude and latitude unless feedManager reports busy. When b returns
 * false, e is called on that resource instead.
 */
package com.vallalia.lvtu.instant;

import android.util.Log;

import java.net.URISyntaxException;

class ResourcePreloadTask implements Runnable {
    final FeedApiCallback feedCallback;

    ResourcePreloadTask(FeedApiCallback feedCallback) {
        this.feedCallback = feedCallback;
    }

    @Override
    public void run() {
        if (!com.renrelor.core.resource.ResourceCompressorFacade.a().b(feedCallback.owner.thumbResource)) {
            try {
                com.renrelor.core.resource.ResourceCompressorFacade.a().e(feedCallback.owner.thumbResource);
            } catch (URISyntaxException e) {
                // A URISyntaxException from e is printed and dropped, so the main-resource step
                // still runs.
                e.printStackTrace();
            }
        }
        if (com.renrelor.core.resource.ResourceCompressorFacade.a().b(feedCallback.owner.resource)) {
            if (!feedCallback.owner.feedManager.isBusy()) {
                feedCallback.owner.globe.setPoint(
                        feedCallback.owner.feed.getLongitude(),
                        feedCallback.owner.feed.getLatitude());
            }
            // Logged even when the busy check has skipped setPoint.
            Log.d("Earth", "setPoint:" + feedCallback.owner.feed.getLongitude() + " " +
                    feedCallback.owner.feed.getLatitude());
        } else {
            try {
                com.renrelor.core.resource.ResourceCompressorFacade.a().e(feedCallback.owner.resource);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }
}
