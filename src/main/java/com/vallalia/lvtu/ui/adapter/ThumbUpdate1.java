/*
 * Sets the delivered bitmap on thumbView1 of the holder captured by its callback; a null bitmap
 * leaves the current image unchanged.
 */
package com.vallalia.lvtu.ui.adapter;

import android.graphics.Bitmap;

class ThumbUpdate1 implements Runnable {

	final ThumbCallback1 callback;
	final Bitmap bitmap;

	ThumbUpdate1(ThumbCallback1 callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			callback.holder.thumbView1.setImageBitmap(bitmap);
		}
	}

}
