/*
 * Stand-in for the Skyhook WPS SDK's WPSPeriodicLocationCallback (a closed SDK that no registry
 * serves).
 */
package com.skyhookwireless.wps;

public interface WPSPeriodicLocationCallback {
    void done();

    WPSContinuation handleError(WPSReturnCode code);

    WPSContinuation handleWPSPeriodicLocation(WPSLocation location);
}
