/*
 * Runnable posted by GalleryManager.isPushServiceRunning; it logs, builds a MiPushReceiver from
 * the application and the manager, and passes it with the app id and key strings to
 * com.xiaomi.mipush.sdk.c.a.
 */
package com.vallalia.lvtu.push;

import android.util.Log;

import com.vallalia.lvtu.receiver.MiPushReceiver;

class MiPushInitTask implements Runnable {
	MiPushInitTask(GalleryManager manager) {
		this.manager = manager;
	}
	final GalleryManager manager;
	@Override
	public void run() {
		Log.i("init", "MIPush initialize");
		MiPushReceiver receiver = new MiPushReceiver(manager.getApp(), manager);
		com.xiaomi.mipush.sdk.c.a(manager.getApp(), "YOUR_MIPUSH_APP_ID",
				"YOUR_MIPUSH_APP_KEY", receiver);
	}
}
