/*
 * Runnable that removes any queued posts of the fragment's progressTicker from its handler and
 * then drops the reference.
 */
package com.vallalia.lvtu.fragment;

class ClearPendingTask implements Runnable {

    final SpaceFitFragment fragment;

    ClearPendingTask(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getHandler().removeCallbacks(fragment.progressTicker);
        // The reference is cleared only after removeCallbacks has used it.
        fragment.progressTicker = null;
    }
}
