/*
 * Receives the thumbnail for slot 1 and posts a ThumbUpdate1 through the adapter's handler4, so
 * the image is set on the thread that created the adapter.
 */
package com.vallalia.lvtu.ui.adapter;

import android.graphics.Bitmap;

import com.vallalia.lvtu.photograph.BitmapCallback;

class ThumbCallback1 implements BitmapCallback {

	final MediaSectionAdapter adapter;
	final RowViewHolder holder;

	ThumbCallback1(MediaSectionAdapter adapter, RowViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		adapter.handler4.post(new ThumbUpdate1(this, bitmap));
	}
}
