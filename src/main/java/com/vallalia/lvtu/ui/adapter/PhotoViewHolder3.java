/*
 * Holds the views of one photo cell. PhotoAdapter.createItemView fills them and stores the holder
 * as the cell's tag, so bindItem and onScroll can reach them.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.ui.view.RequestResourceProgressBar;

class PhotoViewHolder3 {
	AsyncImageView image;
	View actionView ;
	RequestResourceProgressBar progress;
	TextView title;
	TextView subtitle;
	ImageView uploadStatusIcon;
	final PhotoAdapter adapter;
	PhotoViewHolder3(PhotoAdapter adapter){
		this.adapter = adapter;
	}
}
