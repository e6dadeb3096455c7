/*
 * Placeholder delivery posted to an attached view; it shows the view's defaultDrawable.
 */
package com.vallalia.lvtu.ui.view;

class PostPlaceholderTask implements Runnable {

    final ImageLoadTask task;
    final AsyncImageView view;
    
    PostPlaceholderTask(ImageLoadTask task, AsyncImageView view) {
        this.task = task;
        this.view = view;
    }
    
    @Override
    public void run() {
        view.setImageDrawable(view.defaultDrawable);
    }
    
}
