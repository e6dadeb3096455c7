/*
 * Holds the views of one section header, found once at inflation and kept as the view's tag so
 * later binds skip the lookups.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class GridHolder {
    final PhotoGridAdapter2 adapter;
    ViewGroup container;
    TextView titleText;
    TextView countText;
    ImageView checkIcon;
    ImageView cityCheckIcon;
    ViewGroup groupClickArea;
    ViewGroup itemClickArea;

    GridHolder(PhotoGridAdapter2 adapter) {
        this.adapter = adapter;
    }
}
