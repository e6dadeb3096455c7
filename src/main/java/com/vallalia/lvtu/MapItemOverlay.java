/*
 * Map overlay for MapActivity that holds marker items and shows a button at a tapped marker.
 * Tapping a marker creates the button once, wires it to the activity's item click listener, tags
 * it with the matching addressList entry and places it at the marker's point. Tapping elsewhere on
 * the map hides the popup overlay and removes the button.
 */
package com.vallalia.lvtu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapItemOverlay extends ItemizedOverlay<OverlayItem> {
public List<OverlayItem> items = new ArrayList<OverlayItem>();
final MapActivity activity;
Context context = null;

private PopupOverlay popup = null;
private Button popupButton = null;

Toast toast = null;

public MapItemOverlay(MapActivity activity,Drawable marker, Context context) {
    super(marker);
    this.activity = activity;
    this.context = context;
    popup  = new PopupOverlay(activity.mapView,new PopupClickToastListener(this,activity));
    populate();
}

@Override
protected OverlayItem createItem(int index) {
    return items.get(index);
}

@Override
public int size() {
    return items.size();
}

/**
 * Appends an item, then repopulates so that the base overlay re-reads the items through size and
 * createItem.
 */
public void addItem(OverlayItem item) {
    items.add(item);
    populate();
}

@Override
protected boolean onTap(int index) {
    
    if(items != null && items.get(index) != null){
        if(popupButton == null){
            popupButton = new Button(context);
            popupButton.setOnClickListener(activity.itemClickListener);
        }
        // items and addressList share indexes, so addressList must have an entry for every marker
        // index that can be tapped.
        popupButton.setTag(activity.addressList.get(index));
        popupButton.setText(items.get(index).getTitle());
        activity.mapView.addView(popupButton,
                new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
                        items.get(index).getPoint(), 81));
    }
    return true;
}

@Override
public boolean onTap(GeoPoint pt, MapView mapView) {
    if (popup != null) {
        popup.hidePop();
        if(popupButton != null){
            activity.mapView.removeView(popupButton);
            popupButton = null;
        }
    }
    super.onTap(pt,mapView);
    // Returning false leaves the map tap unconsumed.
    return false;
}
}
