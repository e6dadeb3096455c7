/*
 * Sends the device registration through ProtocolApi.registerDevice without any user check, leaving
 * ReportUserIdCallback to move the queue on.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.ProtocolApi;

class ReportUserIdRunnable implements Runnable {

    final ArrangeServiceTransaction transaction;

    ReportUserIdRunnable(ArrangeServiceTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void run() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "ReportUserID");
        ProtocolApi.registerDevice(new ReportUserIdCallback(this));
    }
}
