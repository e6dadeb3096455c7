/*
 * Stand-in for the Skyhook WPS SDK's XPS (a closed SDK that no registry serves). There is no
 * positioning here: it reports the fix that the run sets with com.baidu.location.LocationClient.setFix
 * (one position for both location stand-ins), or, with none set, the error
 * WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED. As with the SDK, the callback runs on a thread of its
 * own until it answers WPS_STOP or abort() is called: a fix is reported again every period
 * seconds, an error is retried after a tenth of a second. done() ends every lookup.
 */
package com.skyhookwireless.wps;

import android.content.Context;

import com.baidu.location.LocationClient;

public class XPS {
    private final Context context;
    private WPSAuthentication user;
    private Thread worker;

    public XPS(Context context) {
        this.context = context;
    }

    public void setRegistrationUser(WPSAuthentication user) {
        this.user = user;
    }

    public synchronized void getXPSLocation(WPSAuthentication auth, final int period, int desiredXpsAccuracy,
            final WPSPeriodicLocationCallback callback) {
        abort();
        worker = new Thread("XPS") {
            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        double[] fix = LocationClient.getFix();
                        if (fix == null) {
                            if (callback.handleError(WPSReturnCode.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED) == WPSContinuation.WPS_STOP) {
                                break;
                            }
                            Thread.sleep(100);
                        } else {
                            if (callback.handleWPSPeriodicLocation(new WPSLocation(fix[0], fix[1], fix[2])) == WPSContinuation.WPS_STOP) {
                                break;
                            }
                            Thread.sleep(period * 1000L);
                        }
                    }
                } catch (InterruptedException e) {
                    // abort() ends the lookup
                }
                callback.done();
            }
        };
        worker.start();
    }

    public synchronized void abort() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }
}
