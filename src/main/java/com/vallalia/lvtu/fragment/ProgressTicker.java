/*
 * Drives the once-per-second progress display: each run refreshes the fragment, then reposts
 * itself 1000 ms later on the fragment's handler.
 */
package com.vallalia.lvtu.fragment;

class ProgressTicker implements Runnable {

    final ShareDialogListener tickerOwner;

    ProgressTicker(ShareDialogListener owner) {
        this.tickerOwner = owner;
    }

    @Override
    public void run() {
        tickerOwner.clickListener.fragment.refreshProgress();
        tickerOwner.clickListener.fragment.getHandler().postDelayed(this, 1000);
    }
}
