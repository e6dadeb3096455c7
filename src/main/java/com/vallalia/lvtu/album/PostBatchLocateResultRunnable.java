/*
 * Reports the outcome of a locate run through ProtocolApi.syncPhotoSelection: the scanned count,
 * the processed album count, the new and existing id sets, and the milliseconds since startTime.
 * If no scan ran in this transaction, startTime is 0, so the elapsed value equals the current
 * epoch time in milliseconds.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.ProtocolApi;

class PostBatchLocateResultRunnable implements Runnable {

    final ArrangeServiceTransaction transaction;

    PostBatchLocateResultRunnable(ArrangeServiceTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void run() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "postBatchLocateResult");
        ProtocolApi.syncPhotoSelection(
                transaction.localCount,
                transaction.processedCount,
                transaction.newLocalIds,
                transaction.existingLocalIds,
                (System.currentTimeMillis() - transaction.startTime),
                new PostBatchLocateResultCallback(this));
    }
}
