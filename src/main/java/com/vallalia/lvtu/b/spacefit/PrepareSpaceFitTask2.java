package com.vallalia.lvtu.b.spacefit;

import android.content.Intent;
import android.util.Log;

import com.vallalia.lvtu.service.PrepareSpaceFitService;

/**
 * Space fit is off: the estimate of what it would free is refreshed in the background, without
 * telling the listeners.
 */
class PrepareSpaceFitTask2 implements Runnable {
    final SpaceFitManager owner;

    PrepareSpaceFitTask2(SpaceFitManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.i("doPrepareSpaceFitEx", "start");
        Intent intent = new Intent(owner.getAppContext(), PrepareSpaceFitService.class);
        owner.getAppContext().startService(intent);
    }
}
