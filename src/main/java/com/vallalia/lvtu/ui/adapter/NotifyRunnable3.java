/*
 * Redraws the adapter; notifyLater posts it so that notifyDataSetChanged runs later.
 */
package com.vallalia.lvtu.ui.adapter;

class NotifyRunnable3 implements Runnable {
    final PhotoGridAdapter2 adapter;

    NotifyRunnable3(PhotoGridAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override public void run() {
        adapter.notifyDataSetChanged();
    }
}
