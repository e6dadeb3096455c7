/*
 * Wraps a call to view.loadImage so it can run wherever a Runnable is accepted.
 */
package com.renrelor.widget;

class  ImageLoadRunnable implements Runnable {
    final AsyncImageView view;
    ImageLoadRunnable(AsyncImageView view)
    {
        this.view = view;
    }

    public void run()
    {
        view.loadImage();
    }
}
