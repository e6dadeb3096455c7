/*
 * Receives XPS location results for a LocationHelper2 and forwards them to its internalHandler.
 * Message 1 carries a fix and message 2 reports that the helper gave up.
 */
package com.vallalia.lvtu.service;

import android.util.Log;

import com.skyhookwireless.wps.WPSContinuation;
import com.skyhookwireless.wps.WPSLocation;
import com.skyhookwireless.wps.WPSPeriodicLocationCallback;
import com.skyhookwireless.wps.WPSReturnCode;

class LocationCallback implements WPSPeriodicLocationCallback {
    final LocationHelper2 owner;
    
    LocationCallback(LocationHelper2 owner) {
        this.owner = owner;
    }

    @Override
    public void done() {
    }

    @Override
    public WPSContinuation handleError(WPSReturnCode code) {
        Log.i("SkyhookLocationHelper::handleError", "code=" + code);
        // errorCount is shared with the helper, which resets it on start and stop. Errors one to
        // four continue the request; the fifth posts message 2 and stops it.
        owner.errorCount++;
        WPSContinuation continuation = WPSContinuation.WPS_CONTINUE;
        if (owner.errorCount < 5) {
            continuation = WPSContinuation.WPS_CONTINUE;
        } else {
            owner.internalHandler.sendMessage(owner.internalHandler.obtainMessage(2, code));
            continuation = WPSContinuation.WPS_STOP;
        }
        return continuation;
    }

    @Override
    public WPSContinuation handleWPSPeriodicLocation(WPSLocation location) {
        Log.i("SkyhookLocationHelper::handleWPSPeriodicLocation", "location success");
        owner.internalHandler.sendMessage(owner.internalHandler.obtainMessage(1, location));
        // Returning stop after the first fix means each start delivers at most one location.
        return WPSContinuation.WPS_STOP;
    }
}
