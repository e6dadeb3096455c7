/*
 * Stand-in for the Baidu location SDK's BDLocation (a closed SDK that no registry serves): one
 * result of a location request.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final int locType;

    BDLocation(double latitude, double longitude, double altitude, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.locType = locType;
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

    public int getLocType() {
        return locType;
    }
}
