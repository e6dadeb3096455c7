/*
 * Sets a finished bitmap as movieCover on the MainFragment reached through the ThumbnailCallback
 * that posted this runnable.
 */
package com.vallalia.lvtu.fragment;

import android.graphics.Bitmap;

class BitmapPostRunnable implements Runnable {
    final ThumbnailCallback callback;
    final Bitmap bitmap;

    BitmapPostRunnable(ThumbnailCallback father, Bitmap result) {
        callback = father;
        bitmap = result;
    }

    @Override
    public void run() {
        callback.fragment.movieCover.setImageBitmap(bitmap);
    }
}
