/*
 * Passes the download id from each received broadcast to the adapter's handleDownloadStatus; a
 * broadcast without the id extra arrives as 0.
 */
package com.vallalia.lvtu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadReceiver extends BroadcastReceiver {
    final AppListAdapter owner;

    DownloadReceiver(AppListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra("extra_download_id", 0L);
        owner.downloadIds.contains(Long.valueOf(downloadId));
        owner.handleDownloadStatus(downloadId);
    }
}
