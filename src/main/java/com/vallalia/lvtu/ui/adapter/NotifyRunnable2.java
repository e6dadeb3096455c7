/*
 * Calls notifyDataSetChanged on the timeline adapter when run; refreshLater posts it to a Handler.
 */
package com.vallalia.lvtu.ui.adapter;

class NotifyRunnable2 implements Runnable {

    final TimelineAdapter adapter;

    NotifyRunnable2(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
