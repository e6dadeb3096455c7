/*
 * Runnable that refreshes the fragment's progress and reposts itself every second, so it keeps
 * running until it is removed from the handler.
 */
package com.vallalia.lvtu.fragment;

class PeriodicRefreshTask implements Runnable {

    final SpaceFitFragment fragment;

    PeriodicRefreshTask(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshProgress();
        fragment.getHandler().postDelayed(this, 1000L);
    }
}
