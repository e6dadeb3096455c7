/*
 * Stand-in for the Baidu map SDK's Overlay (a closed SDK that no registry serves): something a
 * MapView draws over the map and offers taps to.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {

    void draw(Canvas canvas, MapView mapView) {
    }

    boolean tap(float x, float y, GeoPoint point, MapView mapView) {
        return false;
    }
}
