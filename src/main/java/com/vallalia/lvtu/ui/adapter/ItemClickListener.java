/*
 * Handles taps on photo rows: reads the clicked view's PhotoViewHolder2 tag and passes its uri to
 * the adapter's listener.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final PhotoListAdapter photoListAdapter;

    ItemClickListener(PhotoListAdapter photoListAdapter) {
	this.photoListAdapter = photoListAdapter;
    }

    @Override
    public void onClick(View v) {
	PhotoViewHolder2 viewHolder = (PhotoViewHolder2) v.getTag();
	photoListAdapter.listener.onUriSelected(viewHolder.uri);
    }
}
