/*
 * Each broadcast it receives starts SelfPushService with a plain intent and no extras, after a
 * debug log. It also implements Observer, but its update method has an empty body, so observed
 * changes do nothing here.
 */
package com.vallalia.lvtu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallalia.lvtu.service.SelfPushService;
import com.vallalia.lvtu.utils.Logger;

import java.util.Observable;
import java.util.Observer;

public class SelfPushReceiver extends BroadcastReceiver implements Observer {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("SelfPushReceiver", "onReceive");
        Intent intentNew = new Intent(context, SelfPushService.class);
        context.startService(intentNew);
    }

    @Override
    public void update(Observable observable, Object data) {
    }

}
