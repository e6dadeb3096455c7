/*
 * Moves EarthFragment's globe to the current feed's longitude and latitude unless feedManager is
 * busy, and logs the coordinates either way. It reads owner.feed, so the feed must be set before
 * it runs.
 */
package com.vallalia.lvtu.instant;

import android.util.Log;

class SetPointUpdater implements Runnable {
    final EarthFragment owner;

    SetPointUpdater(EarthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.feedManager.isBusy()) {
            owner.globe.setPoint(owner.feed.getLongitude(), owner.feed.getLatitude());
        }
        Log.d("Earth", "setPoint update:" + owner.feed.getLongitude() + " " + owner.feed.getLatitude());
    }
}
