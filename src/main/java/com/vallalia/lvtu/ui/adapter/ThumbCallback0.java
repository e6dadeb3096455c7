/*
 * Receives the thumbnail for slot 0 and posts a ThumbUpdate0 through the adapter's handler4, so
 * the bitmap is applied on the thread that created the adapter.
 */
package com.vallalia.lvtu.ui.adapter;

import android.graphics.Bitmap;

import com.vallalia.lvtu.photograph.BitmapCallback;

class ThumbCallback0 implements BitmapCallback {

	final MediaSectionAdapter adapter;
	final RowViewHolder holder;

	ThumbCallback0(MediaSectionAdapter adapter, RowViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		adapter.handler4.post(new ThumbUpdate0(this, bitmap));
	}
}
