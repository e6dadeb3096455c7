/*
 * Caches the views of one grid row: the row and footer containers, an icon and a title, and five
 * photo cells. Each cell has a container, an AsyncImageView and a check view, and the holder keeps
 * the PhotoGridAdapter3 passed in as owner.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

final class PhotoViewHolder {
	final PhotoGridAdapter3 owner;
    ViewGroup rowContainer;
    ViewGroup footerContainer;
    ImageView iconView;
    TextView titleView;
    ViewGroup cellContainer1;
    AsyncImageView photoView1;
    ImageView checkView1;
    ViewGroup cellContainer2;
    AsyncImageView photoView2;
    ImageView checkView2;
    ViewGroup cellContainer3;
    AsyncImageView photoView3;
    ImageView checkView3;
    ViewGroup cellContainer4;
    AsyncImageView photoView4;
    ImageView checkView4;
    ViewGroup cellContainer5;
    AsyncImageView photoView5;
    ImageView checkView5;
    
    PhotoViewHolder(PhotoGridAdapter3 owner) {
    	this.owner = owner;
    }
}
