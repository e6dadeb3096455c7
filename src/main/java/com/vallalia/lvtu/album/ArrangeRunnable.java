/*
 * Resync task: it logs, clears the arrange flags through ArrangeDbHelper.resetArrangeFlags, then
 * runs a fresh local photo scan directly on the same thread.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

class ArrangeRunnable implements Runnable {

    final ArrangeServiceTransaction transaction;

    ArrangeRunnable(ArrangeServiceTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void run() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "Arrange");
        ArrangeDbHelper.resetArrangeFlags();
        transaction.createLocalScanTask().run();
    }
}
