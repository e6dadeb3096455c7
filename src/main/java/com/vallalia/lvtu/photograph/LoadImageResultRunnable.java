/*
 * Finishes a LoadImageTask on the UI thread by dismissing any loading dialog. A non-null bitmap
 * becomes the fragment's loaded image. If the photo view still exists, the path is recorded and
 * the info panel is built.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.Bitmap;

class LoadImageResultRunnable implements Runnable {
	final LoadImageCallback callback;
	final Bitmap bitmap;
	final String path;
	
	LoadImageResultRunnable(LoadImageCallback c, Bitmap b, String p) {
		callback = c;
		bitmap = b;
		path = p;
	}

	@Override
	public void run() {
		if (callback.task.progressDialog != null)
			callback.task.progressDialog.dismiss();
		if (bitmap != null) {
			callback.task.fragment.loadedBitmap = bitmap;
			if (callback.task.fragment.photoView != null) {
				callback.task.fragment.photoItem.setPath(path);
				callback.task.fragment.inflateInfoViews();
			}
		}
	}
}
