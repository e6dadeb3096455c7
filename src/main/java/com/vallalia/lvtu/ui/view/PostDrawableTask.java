/*
 * Drawable delivery posted by ImageLoadTask to an attached view; it runs on the UI thread and
 * leaves loadState unchanged.
 */
package com.vallalia.lvtu.ui.view;

import android.graphics.drawable.BitmapDrawable;

class PostDrawableTask implements Runnable {

    final ImageLoadTask task;
    final AsyncImageView view;
    final BitmapDrawable drawable;

    PostDrawableTask(ImageLoadTask task, AsyncImageView view, BitmapDrawable drawable) {
        this.task = task;
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        view.setImageDrawable(drawable);
    }
    
}
