/*
 * Stand-in for the Baidu map SDK's PopupOverlay (a closed SDK that no registry serves): a popup
 * over the map that reports clicks to its listener. The app never shows it, only hides it.
 */
package com.baidu.mapapi.map;

public class PopupOverlay extends Overlay {
    final MapView mapView;
    final PopupClickListener listener;
    boolean shown = false;

    public PopupOverlay(MapView mapView, PopupClickListener listener) {
        this.mapView = mapView;
        this.listener = listener;
    }

    public void hidePop() {
        shown = false;
    }
}
