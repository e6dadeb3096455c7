/*
 * Stand-in for the Skyhook WPS SDK's WPSReturnCode (a closed SDK that no registry serves).
 */
package com.skyhookwireless.wps;

public enum WPSReturnCode {
    WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED
}
