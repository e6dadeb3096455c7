/*
 * Stand-in for the Skyhook WPS SDK's WPSContinuation (a closed SDK that no registry serves).
 */
package com.skyhookwireless.wps;

public enum WPSContinuation {
    WPS_CONTINUE, WPS_STOP
}
