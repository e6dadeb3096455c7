/*
 * Sets the delivered bitmap on thumbView4 of the holder captured by its callback; a null bitmap
 * leaves the current image unchanged.
 */
package com.vallalia.lvtu.ui.adapter;

import android.graphics.Bitmap;

class ThumbUpdate4 implements Runnable {

	final ThumbCallback4 callback;
	final Bitmap bitmap;

	ThumbUpdate4(ThumbCallback4 callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			callback.holder.thumbView4.setImageBitmap(bitmap);
		}
	}
}
