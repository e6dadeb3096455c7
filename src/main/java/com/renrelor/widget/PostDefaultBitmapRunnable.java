/*
 * Runnable that shows the view's defaultDrawable and leaves view.state as it is. It matches the
 * attached default variant except for its log message.
 */
package com.renrelor.widget;

import android.util.Log;

class PostDefaultBitmapRunnable implements Runnable {
    final ImageLoader owner;
    final AsyncImageView view;

    PostDefaultBitmapRunnable(ImageLoader owner,
            AsyncImageView view) {
        this.owner = owner;
        this.view = view;
    }

    public void run() {
        Log.d("AsyncImageView", "post setBitmapDefault");
        view.setImageDrawable(view.defaultDrawable);
    }
}
