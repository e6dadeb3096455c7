/*
 * Runnable that puts the view's defaultDrawable into the view and leaves view.state unchanged.
 */
package com.renrelor.widget;

import android.util.Log;

class AttachedDefaultBitmapRunnable implements Runnable {
    final ImageLoader owner;
    final AsyncImageView view;

    AttachedDefaultBitmapRunnable(ImageLoader owner,
            AsyncImageView view) {
        this.owner = owner;
        this.view = view;
    }

    public void run() {
        Log
                .d("AsyncImageView",
                        "mAttachedRunnable setBitmapDefault");
        // defaultDrawable is read when the runnable runs, not when it is built.
        view.setImageDrawable(view.defaultDrawable);
    }
}
