/*
 * Stand-in for the Skyhook WPS SDK's WPSLocation (a closed SDK that no registry serves): one
 * position.
 */
package com.skyhookwireless.wps;

public class WPSLocation {
    private final double latitude;
    private final double longitude;
    private final double altitude;

    WPSLocation(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }
}
