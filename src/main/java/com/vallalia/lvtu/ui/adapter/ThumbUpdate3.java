/*
 * Sets the delivered bitmap on thumbView3 of the holder captured by its callback; a null bitmap
 * leaves the current image unchanged.
 */
package com.vallalia.lvtu.ui.adapter;

import android.graphics.Bitmap;

class ThumbUpdate3 implements Runnable {

	final ThumbCallback3 callback;
	final Bitmap bitmap;

	ThumbUpdate3(ThumbCallback3 callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			callback.holder.thumbView3.setImageBitmap(bitmap);
		}
	}

}
