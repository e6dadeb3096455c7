/*
 * Sets the delivered bitmap on thumbView2 of the holder captured by its callback; a null bitmap
 * leaves the current image unchanged.
 */
package com.vallalia.lvtu.ui.adapter;

import android.graphics.Bitmap;

class ThumbUpdate2 implements Runnable {

	final ThumbCallback2 callback;
	final Bitmap bitmap;

	ThumbUpdate2(ThumbCallback2 callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			callback.holder.thumbView2.setImageBitmap(bitmap);
		}
	}
}
