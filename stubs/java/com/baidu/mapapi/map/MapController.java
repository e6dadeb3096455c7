/*
 * Stand-in for the Baidu map SDK's MapController (a closed SDK that no registry serves): moves the
 * centre and zoom of its MapView.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int zoom) {
        mapView.zoom = Math.max(3, Math.min(19, zoom));
        mapView.refresh();
    }

    public void enableClick(boolean enable) {
        mapView.clickEnabled = enable;
    }

    public void setCenter(GeoPoint center) {
        mapView.center = center;
        mapView.refresh();
        if (mapView.listener != null) {
            mapView.listener.onMapMoveFinish();
        }
    }
}
