/*
 * Caches the views of one timeline date header so that getSectionView and bindHeader can update
 * them without looking them up again.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class DateHeaderHolder {

    final TimelineAdapter adapter;

    ViewGroup container;
    TextView dateText;
    ViewGroup extraContainer;
    TextView countText;
    ImageView checkIcon;

    DateHeaderHolder(TimelineAdapter adapter) {
        this.adapter = adapter;
    }
}
