/*
 * Background loop that repaints the album view every 100 ms while stepping its index by 2 until it
 * passes 355.
 */
package com.vallalia.lvtu.ui.view;

class AlbumAnimationTask implements Runnable {

    final AlbumLoadView view;

    AlbumAnimationTask(AlbumLoadView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (view.drawing) {
            try {
                view.postInvalidate();
                // Starting at 0, index reaches 356 after 178 steps, about 17.8 s, and the next
                // pass stops the loop.
                if (view.index <= 355) {
                    view.index += 2;
                } else {
                    view.drawing = false;
                }
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
