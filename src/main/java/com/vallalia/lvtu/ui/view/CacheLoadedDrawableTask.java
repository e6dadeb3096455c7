/*
 * Loaded-drawable delivery stored in pendingAction while the view is detached; running it shows
 * the drawable and sets loadState to 1, marking the image as loaded.
 */
package com.vallalia.lvtu.ui.view;

import android.graphics.drawable.BitmapDrawable;

class CacheLoadedDrawableTask implements Runnable {

    final ImageLoadTask task;
    final AsyncImageView view;
    final BitmapDrawable drawable;
    
    CacheLoadedDrawableTask(ImageLoadTask task, AsyncImageView view, BitmapDrawable drawable) {
        this.task = task;
        this.view = view;
        this.drawable = drawable;
    }
    
    @Override
    public void run() {
        view.setImageDrawable(drawable);
        view.loadState = 1;
    }
    
}
