/*
 * Bridges a load started by LoadImageTask back to the fragment. It notifies the photo item's
 * listener, then hands the bitmap and path to the UI thread.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.Bitmap;

class LoadImageCallback implements ImageLoadCallback {
	final LoadImageTask task;
	
	LoadImageCallback(LoadImageTask ft) {
		task = ft;
	}
	
	@Override
	public void onImageLoaded(final Bitmap bitmap, final String path) {
		task.fragment.photoItem.notifyListener();
		task.fragment.getActivity().runOnUiThread(new LoadImageResultRunnable(this, bitmap, path));
	}
}
