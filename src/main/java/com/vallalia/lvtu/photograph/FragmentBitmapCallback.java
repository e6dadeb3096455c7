/*
 * Receives a loaded bitmap and posts it through the fragment's handler, so BitmapShowRunnable
 * applies it on that handler's thread.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.Bitmap;
import android.os.Handler;

class FragmentBitmapCallback implements ImageLoadCallback {
	final PhotoDetailFragment fragment;
	final Handler handler;
	FragmentBitmapCallback(PhotoDetailFragment ft, Handler h) {
		fragment = ft;
		handler = h;
	}
	@Override
	public void onImageLoaded(Bitmap bit, final String path) {
		handler.post(new BitmapShowRunnable(this, bit, path));
	}
}
