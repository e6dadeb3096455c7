/*
 * Plain holder of one row's widget references: a button, title and subtitle text views, and an
 * async image, plus the final owner given at construction.
 */
package com.vallalia.lvtu.fragment;

import android.widget.Button;
import android.widget.TextView;

import com.renrelor.widget.AsyncImageView;

/**
 * Row view references, owned by an AppRecommendHolder.
 */
class PhotoViewHolder {
    Button button;
    TextView titleView, subtitleView;

    AsyncImageView image;
    final AppRecommendHolder owner;

    PhotoViewHolder(AppRecommendHolder owner) {
        this.owner = owner;
    }
}
