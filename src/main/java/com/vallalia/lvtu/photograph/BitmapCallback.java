/*
 * Callback that receives a decoded bitmap, or null when none could be produced.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapReady(Bitmap bitmap);
}
