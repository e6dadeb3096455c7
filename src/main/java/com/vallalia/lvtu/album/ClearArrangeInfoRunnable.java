/*
 * First task of the locate flow. Without a valid user it moves the queue on at once; otherwise it
 * calls ProtocolApi.fetchDeviceStatus and leaves moving the queue on to ClearArrangeInfoCallback.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;

class ClearArrangeInfoRunnable implements Runnable {

    final ArrangeServiceTransaction transaction;

    ClearArrangeInfoRunnable(ArrangeServiceTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void run() {
        final LvtuApplication app = LvtuApplication.getInstance();
        if (!app.hasValidUser()) {
            transaction.runNext(0);
        } else {
            Log.d("ArrangeServiceTransaction", "Working In: " + "clearArrangeInfoOnDevice");
            ProtocolApi.fetchDeviceStatus(new ClearArrangeInfoCallback(this));
        }
    }
}
