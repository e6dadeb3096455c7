/*
 * Starts UploadService with Intent.ACTION_RUN set to false as an extra, but only when the
 * BETTERY_UPLOAD preference is true; the default is false, so nothing happens unless that
 * preference has been set.
 */
package com.vallalia.lvtu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.service.UploadService;

public class BatteryDCReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LvtuApplication.getInstance().getSettingsPrefs().getBoolean("BETTERY_UPLOAD", false)) {
            Intent i = new Intent(context, UploadService.class);
            i.putExtra(Intent.ACTION_RUN, false);
            context.startService(i);
        }
    }

}
