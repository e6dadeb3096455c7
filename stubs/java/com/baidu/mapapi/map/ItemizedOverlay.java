/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay (a closed SDK that no registry serves). It draws
 * each item's marker (or the default one) with its bottom centre on the item's point, and hands a
 * tap on a marker to onTap(index), any other tap to onTap(point, mapView).
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    protected abstract Item createItem(int index);

    public abstract int size();

    protected final void populate() {
        items.clear();
        int n = size();
        for (int i = 0; i < n; i++) {
            items.add(createItem(i));
        }
    }

    protected boolean onTap(int index) {
        return false;
    }

    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }

    private Rect bounds(Item item, MapView mapView) {
        Drawable marker = item.getMarker() != null ? item.getMarker() : defaultMarker;
        if (marker == null || item.getPoint() == null) {
            return null;
        }
        Point p = mapView.toPixels(item.getPoint());
        int w = marker.getIntrinsicWidth() > 0 ? marker.getIntrinsicWidth() : 1;
        int h = marker.getIntrinsicHeight() > 0 ? marker.getIntrinsicHeight() : 1;
        return new Rect(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        for (Item item : items) {
            Rect r = bounds(item, mapView);
            if (r != null) {
                Drawable marker = item.getMarker() != null ? item.getMarker() : defaultMarker;
                marker.setBounds(r);
                marker.draw(canvas);
            }
        }
    }

    @Override
    boolean tap(float x, float y, GeoPoint point, MapView mapView) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Rect r = bounds(items.get(i), mapView);
            if (r != null && r.contains((int) x, (int) y)) {
                return onTap(i);
            }
        }
        return onTap(point, mapView);
    }
}
