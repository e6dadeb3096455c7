package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

/**
 * Holds two rows, a cover with title, and five photo slots, each paired with a badge, so binding
 * avoids repeated lookups.
 */
final class PhotoViewHolder {
	final PhotoGridAdapter3 owner;
    ViewGroup row1;
    ViewGroup row2;
    ImageView cover;
    TextView title;
    ViewGroup slot1;
    AsyncImageView photo1;
    ImageView badge1;
    ViewGroup slot2;
    AsyncImageView photo2;
    ImageView badge2;
    ViewGroup slot3;
    AsyncImageView photo3;
    ImageView badge3;
    ViewGroup slot4;
    AsyncImageView photo4;
    ImageView badge4;
    ViewGroup slot5;
    AsyncImageView photo5;
    ImageView badge5;
    
    PhotoViewHolder(PhotoGridAdapter3 owner) {
    	this.owner = owner;
    }
}
