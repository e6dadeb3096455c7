/*
 * Receives a loaded bitmap with its file path; on a failed load both arguments are null.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
	void onImageLoaded(Bitmap bitmap, String url);
}
