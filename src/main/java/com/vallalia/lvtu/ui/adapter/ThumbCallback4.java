/*
 * Receives the thumbnail for slot 4 and posts a ThumbUpdate4 through the adapter's handler4, so
 * the bitmap reaches thumbView4 on the thread that created the adapter.
 */
package com.vallalia.lvtu.ui.adapter;

import android.graphics.Bitmap;

import com.vallalia.lvtu.photograph.BitmapCallback;

class ThumbCallback4 implements BitmapCallback {

	final MediaSectionAdapter adapter;
	final RowViewHolder holder;

	ThumbCallback4(MediaSectionAdapter adapter, RowViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		adapter.handler4.post(new ThumbUpdate4(this, bitmap));
	}

}
