package com.vallalia.lvtu.b.spacefit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallalia.lvtu.b.listener.SpaceFitListener;

/**
 * Hears PrepareSpaceFitService's broadcasts: "percent" goes to the listeners as progress, and
 * "finish", the bytes that space fit would free, completes the preparation.
 */
class PrepareSpaceFitReceiver extends BroadcastReceiver {
    final SpaceFitManager owner;

    PrepareSpaceFitReceiver(SpaceFitManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("finish")) {
            long totalSize = intent.getLongExtra("finish", 0);
            owner.totalSize = totalSize;
            owner.prepareRunning = false;
            for (SpaceFitListener listener : owner.listeners) {
                listener.onComplete(totalSize);
            }
        } else if (intent.hasExtra("percent")) {
            int percent = intent.getIntExtra("percent", 0);
            for (SpaceFitListener listener : owner.listeners) {
                listener.onProgress(percent);
            }
        }
    }
}
