package com.vallalia.lvtu.fragment;

import android.widget.Button;
import android.widget.TextView;

import com.renrelor.widget.AsyncImageView;

/**
 * Row view references, owned by a PhotoListFragment.
 */
class PhotoViewHolder {
    Button button;
    TextView titleView, subtitleView;

    AsyncImageView image;
    final PhotoListFragment owner;

    PhotoViewHolder(PhotoListFragment owner) {
        this.owner = owner;
    }
}
