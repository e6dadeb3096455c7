/*
 * Starts SortService on screen events. USER_PRESENT sends ACTION_RUN true and SCREEN_OFF sends
 * false. Any other action starts the service with no extra at all.
 */
package com.vallalia.lvtu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.service.SortService;

public class PresentReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent i = new Intent(context, SortService.class);
        boolean run = false;
        if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            i.putExtra(Intent.ACTION_RUN, true);
            run = true;
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            i.putExtra(Intent.ACTION_RUN, false);
        }
        boolean s = LvtuApplication.getInstance().getSettingsPrefs().getBoolean("CAMERA_ASSISTANT_SWITCH", true);
        // This reduces to !run || s. For example, screen off always starts the service, while
        // unlocking with CAMERA_ASSISTANT_SWITCH off (its default is on) starts nothing.
        if (!run || (run && s)) {
            context.startService(i);
        }
	}
}
