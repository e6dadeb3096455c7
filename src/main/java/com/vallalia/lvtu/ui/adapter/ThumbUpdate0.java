/*
 * Sets the delivered bitmap on thumbView0 of the holder captured by its callback; a null bitmap
 * leaves the current image unchanged.
 */
package com.vallalia.lvtu.ui.adapter;

import android.graphics.Bitmap;

class ThumbUpdate0 implements Runnable {

	final ThumbCallback0 callback;
	final Bitmap bitmap;

	ThumbUpdate0(ThumbCallback0 callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			callback.holder.thumbView0.setImageBitmap(bitmap);
		}
	}

}
