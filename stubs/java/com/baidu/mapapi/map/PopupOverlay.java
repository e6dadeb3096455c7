/*
 * Stand-in for the Baidu map SDK's PopupOverlay (a closed SDK that no registry serves): a popup
 * over the map. The app never shows it, only hides it, so it draws nothing and keeps nothing.
 */
package com.baidu.mapapi.map;

public class PopupOverlay extends Overlay {

    public PopupOverlay(MapView mapView, PopupClickListener listener) {
    }

    public void hidePop() {
    }
}
