/*
 * Asks the server for the event list through ProtocolApi.fetchEventList. The
 * RequireEventListCallback it passes stores the result and moves the owning transaction on with
 * runNext(4).
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.ProtocolApi;

/** Requests the event list from the server. */
class RequireEventListRunnable implements Runnable {

    final ArrangeServiceTransaction owner;
    RequireEventListRunnable(ArrangeServiceTransaction arrangeServiceTransaction) { owner = arrangeServiceTransaction; }

    @Override
    public void run() {
        Log.d("ArrangeServiceTransaction", "Working In: postRequireEventList");
        ProtocolApi.fetchEventList(new RequireEventListCallback(this));
    }
}
