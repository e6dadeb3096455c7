/*
 * Loaded-drawable delivery posted to an attached view; it shows the drawable and sets loadState to
 * 1, which stops later ImageLoadTask results from replacing it.
 */
package com.vallalia.lvtu.ui.view;

import android.graphics.drawable.BitmapDrawable;

class PostLoadedDrawableTask implements Runnable {

    final ImageLoadTask task;
    final AsyncImageView view;
    final BitmapDrawable drawable;
    
    PostLoadedDrawableTask(ImageLoadTask task, AsyncImageView view, BitmapDrawable drawable) {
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
