/*
 * Reply handler for the device registration from ReportUserIdRunnable. Both outcomes log and call
 * runNext(1), so a failed registration does not stop the flow.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.TaskCallback;

class ReportUserIdCallback extends TaskCallback {

    final ReportUserIdRunnable reporter;

    ReportUserIdCallback(ReportUserIdRunnable reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onFailure() {
        Log.e("ArrangeServiceTransaction", "Working In: " + "ReportUserID onFailure");
        reporter.transaction.runNext(1);
    }

    @Override
    public void onExecute() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "ReportUserID onCompleted");
        reporter.transaction.runNext(1);
    }
}
