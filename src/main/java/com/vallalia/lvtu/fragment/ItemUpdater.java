/*
 * A Runnable that adds a keyed point at a position to the progress view, reached through
 * host.task.fragment, then requests a redraw.
 */
package com.vallalia.lvtu.fragment;

class ItemUpdater implements Runnable {

    final CursorRowMapper host;
    final String key;
    final int position;

    ItemUpdater(CursorRowMapper host, String key, int position) {
        this.host = host;
        this.key = key;
        this.position = position;
    }

    public void run() {
        host.task.fragment.progressView.addPoint(key, position);
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        host.task.fragment.progressView.postInvalidate();
    }
}
