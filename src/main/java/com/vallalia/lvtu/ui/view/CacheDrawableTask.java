/*
 * Drawable delivery kept in the view's pendingAction by ImageLoadTask when the view is not
 * attached; running it sets the drawable without touching loadState.
 */
package com.vallalia.lvtu.ui.view;

import android.graphics.drawable.BitmapDrawable;

class CacheDrawableTask implements Runnable {

    final ImageLoadTask task;
    final AsyncImageView view;
    final BitmapDrawable drawable;
    
    CacheDrawableTask(ImageLoadTask task, AsyncImageView view, BitmapDrawable drawable) {
        this.task = task;
        this.view = view;
        this.drawable = drawable;
    }
    
    @Override
    public void run() {
        view.setImageDrawable(drawable);
    }
    
}
