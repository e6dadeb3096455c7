/*
 * Plain holder for one row's views of a PhotoGridAdapter2: a title, a cover image, two row
 * containers and five numbered slots, each with a badge image, a container and an AsyncImageView.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

final class ViewHolder {
    final PhotoGridAdapter2 adapter;

    TextView title;
    ImageView cover;
    
    ViewGroup row1;
    ImageView badge1;
    ViewGroup slot1;
    AsyncImageView photo1;
    ViewGroup row2;
    ImageView badge2;
    ViewGroup slot2;
    AsyncImageView photo2;
    
    ImageView badge3;
    ViewGroup slot3;
    AsyncImageView photo3;
    
    ImageView badge4;
    ViewGroup slot4;
    AsyncImageView photo4;
    
    ImageView badge5;
    ViewGroup slot5;
    AsyncImageView photo5;

    ViewHolder(PhotoGridAdapter2 adapter) {
        this.adapter = adapter;
    }
}
