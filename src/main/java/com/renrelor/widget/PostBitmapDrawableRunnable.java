/*
 * Runnable that sets the given BitmapDrawable on the view and then sets view.state to 1. It
 * matches the attached variant and differs only in its log message.
 */
package com.renrelor.widget;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

class PostBitmapDrawableRunnable implements Runnable {
    final ImageLoader owner;
    final AsyncImageView view;
    final BitmapDrawable drawable; 

    PostBitmapDrawableRunnable(ImageLoader owner, AsyncImageView view,
            BitmapDrawable drawable) {
        this.owner = owner;
        this.view = view;
        this.drawable = drawable;
    }

    public void run() {
        Log.d("AsyncImageView", "post setBitmapDrawable");
        view.setImageDrawable(this.drawable);
        view.state = 1;
    }
}
