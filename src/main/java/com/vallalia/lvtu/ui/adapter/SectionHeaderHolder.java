/*
 * Holds the child views of one day header, filled in createHeaderView or getSectionView and read
 * back from the view's tag when the header is bound.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class SectionHeaderHolder {
    ViewGroup contentFrame;
    ViewGroup leftContainer;
    ViewGroup rightContainer;
    TextView titleText;
    TextView subtitleText;
    ImageView icon;
    ImageView icon1;
    SectionHeaderHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    final PhotoGridAdapter adapter;
    
}
