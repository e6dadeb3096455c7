/*
 * Wraps an XPS instance to obtain one location per start call. start creates the internal
 * LocationHandler and requests a location with LocationCallback, whose results reach the handler
 * given to setResultHandler. stop aborts the request.
 */
package com.vallalia.lvtu.service;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.vallalia.lvtu.b.listener.SpaceFitListenerMarker;
import com.skyhookwireless.wps.WPSAuthentication;
import com.skyhookwireless.wps.XPS;

public class LocationHelper2 {

    private XPS                     xps               = null;
    private final LocationCallback locationCallback = new LocationCallback(this);
    private SpaceFitListenerMarker      listener         = null;
    int                             errorCount           = 0;
    Handler                internalHandler   = null;
    Handler                resultHandler     = null;

    /**
     * @param context
     *            context of the xps
     * @param listener
     *            listener kept by this helper
     */
    public LocationHelper2(Context context, SpaceFitListenerMarker listener) {
        this.listener = listener;

        xps = new XPS(context);
        xps.setRegistrationUser(new WPSAuthentication("YOUR_SKYHOOK_USERNAME", "YOUR_SKYHOOK_REALM"));
        errorCount = 0;
    }

    private void createInternalHandler() {
        // A new Handler is created on each start and bound to the looper of the thread calling
        // start, so that thread must have a looper.
        internalHandler = new LocationHandler(this);
    }

    public void start() {
        createInternalHandler();
        errorCount = 0;
        // Resetting errorCount here gives each request its own five-error allowance in
        // LocationCallback.
        xps.getXPSLocation(null, 5, 30, locationCallback);
    }

    public void setResultHandler(Handler handler) {
        resultHandler = handler;
    }

    public void stop() {
        Log.i("SkyhookLocationHelper::Stop", "stop");
        xps.abort();
        errorCount = 0;
    }

}
