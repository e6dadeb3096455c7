/*
 * Holds a label, a thumbnail and an async image view for one EarthFragment item; all three fields
 * start null.
 */
package com.vallalia.lvtu.instant;

import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

class ViewHolder {
    final EarthFragment fragment;
    TextView label;
    ImageView thumbnail;
    AsyncImageView image;

    ViewHolder(EarthFragment fragment) {
        this.fragment = fragment;
    }
}
