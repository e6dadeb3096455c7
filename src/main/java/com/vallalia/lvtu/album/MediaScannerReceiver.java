package com.vallalia.lvtu.album;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the media scanner has scanned a file or finished, the local albums are rescanned.
 */
class MediaScannerReceiver extends BroadcastReceiver {
    final ArrangeService owner;

    MediaScannerReceiver(ArrangeService owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.rescanLocal();
    }
}
