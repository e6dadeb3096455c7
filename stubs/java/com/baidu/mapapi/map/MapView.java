/*
 * Stand-in for the Baidu map SDK's MapView (a closed SDK that no registry serves). A plain
 * ViewGroup that holds its overlays, centre and zoom; no tiles are drawn. Overlays and child views
 * are placed by a Mercator projection around the centre, and taps go to the overlays.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of overlays, a centre and a zoom level, and draws only the overlays; unlike the
 * Baidu SDK's MapView, it fetches and renders no base map. Overlays and child views with
 * MapView.LayoutParams are placed by a Mercator projection around the centre, at 256 × 2^zoom
 * pixels per world width. When clicks are enabled through MapController, each finger lift is
 * offered to the overlays from the last added down, until one of them takes it.
 */
public class MapView extends ViewGroup {

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public GeoPoint point;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    GeoPoint center = new GeoPoint(39915000, 116404000);
    int zoom = 12;
    boolean clickEnabled = false;
    boolean builtInZoomControls = false;
    MKMapViewListener listener;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void setBuiltInZoomControls(boolean on) {
        builtInZoomControls = on;
    }

    public void regMapViewListener(BMapManager manager, MKMapViewListener listener) {
        this.listener = listener;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        overlays.clear();
        listener = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("mapview.lat", center.getLatitudeE6());
        outState.putInt("mapview.lon", center.getLongitudeE6());
        outState.putInt("mapview.zoom", zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state != null && state.containsKey("mapview.lat")) {
            center = new GeoPoint(state.getInt("mapview.lat"), state.getInt("mapview.lon"));
            zoom = state.getInt("mapview.zoom");
        }
    }

    private static double worldX(GeoPoint p, double size) {
        return (p.getLongitudeE6() / 1E6 + 180) / 360 * size;
    }

    private static double worldY(GeoPoint p, double size) {
        double sin = Math.sin(Math.toRadians(p.getLatitudeE6() / 1E6));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    /** The point on this view where a position lies. */
    public Point toPixels(GeoPoint p) {
        double size = 256.0 * (1 << zoom);
        int x = (int) Math.round(worldX(p, size) - worldX(center, size) + getWidth() / 2.0);
        int y = (int) Math.round(worldY(p, size) - worldY(center, size) + getHeight() / 2.0);
        return new Point(x, y);
    }

    /** The position shown at a point on this view. */
    public GeoPoint fromPixels(int x, int y) {
        double size = 256.0 * (1 << zoom);
        double wx = worldX(center, size) + x - getWidth() / 2.0;
        double wy = worldY(center, size) + y - getHeight() / 2.0;
        double lon = wx / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = 0;
            int y = 0;
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams && ((LayoutParams) params).point != null) {
                Point p = toPixels(((LayoutParams) params).point);
                int align = ((LayoutParams) params).align;
                int horizontal = align & Gravity.HORIZONTAL_GRAVITY_MASK;
                int vertical = align & Gravity.VERTICAL_GRAVITY_MASK;
                x = horizontal == Gravity.RIGHT ? p.x - w : horizontal == Gravity.CENTER_HORIZONTAL ? p.x - w / 2 : p.x;
                y = vertical == Gravity.BOTTOM ? p.y - h : vertical == Gravity.CENTER_VERTICAL ? p.y - h / 2 : p.y;
            }
            child.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            overlay.draw(canvas, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clickEnabled) {
            GeoPoint point = fromPixels((int) event.getX(), (int) event.getY());
            List<Overlay> all = new ArrayList<Overlay>(overlays);
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).tap(event.getX(), event.getY(), point, this)) {
                    break;
                }
            }
        }
        return super.onTouchEvent(event) || clickEnabled;
    }
}
