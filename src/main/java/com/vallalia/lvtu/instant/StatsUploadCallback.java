/*
 * TaskCallback given to the stats batch upload; onFailure and onExecute both do nothing.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protocol.TaskCallback;

class StatsUploadCallback extends TaskCallback {

    final StatsCollector collector;

    StatsUploadCallback(StatsCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onExecute() {
    }
}
