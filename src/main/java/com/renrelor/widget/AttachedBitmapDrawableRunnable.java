/*
 * Runnable that puts the given BitmapDrawable into the view and then sets view.state to 1.
 */
package com.renrelor.widget;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

class AttachedBitmapDrawableRunnable implements Runnable {
    final ImageLoader owner;
    final AsyncImageView view;
    final BitmapDrawable drawable; 

    AttachedBitmapDrawableRunnable(ImageLoader owner,
                AsyncImageView view, BitmapDrawable drawable) {
        this.owner = owner;
        this.view = view;
        this.drawable = drawable;
    }

    public void run() {
        Log.d("AsyncImageView", "mAttachedRunnable setBitmapDrawable");
        view.setImageDrawable(this.drawable);
        // The state changes only after the drawable has been set.
        view.state = 1;
    }
}
