/*
 * Placeholder delivery stored in pendingAction for a detached view; running it shows the view's
 * defaultDrawable.
 */
package com.vallalia.lvtu.ui.view;

class CachePlaceholderTask implements Runnable {

    final ImageLoadTask task;
    final AsyncImageView view;
    
    CachePlaceholderTask(ImageLoadTask task, AsyncImageView view) {
        this.task = task;
        this.view = view;
    }
    
    @Override
    public void run() {
        view.setImageDrawable(view.defaultDrawable);
        
    }
    
}
