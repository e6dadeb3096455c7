/*
 * Receives a thumbnail bitmap and posts a BitmapPostRunnable to MainFragment's handler, so the
 * cover is set on that handler's thread.
 */
package com.vallalia.lvtu.fragment;

import android.graphics.Bitmap;

import com.vallalia.lvtu.photograph.BitmapCallback;

class ThumbnailCallback implements BitmapCallback {
    final MainFragment fragment;

    ThumbnailCallback(MainFragment father) {
        fragment = father;
    }

    @Override
    public void onBitmapReady(Bitmap result) {
        fragment.getHandler().post(new BitmapPostRunnable(this, result));
    }
}
