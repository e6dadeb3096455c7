/*
 * Forwards each message, and any Throwable with it, to Logcat at debug level under the tag
 * PushManager; GalleryManager registers it in its MiPush branch.
 */
package com.vallalia.lvtu.push;

import android.util.Log;

class MiPushLogListener implements com.xiaomi.c.a.d.a_2 {
	MiPushLogListener(GalleryManager manager) {
		this.manager = manager;
	}
	final GalleryManager manager;
	@Override
	public void a(String s) {
		Log.d("PushManager", s);
	}
	@Override
	public void a(String s, Throwable e) {
		Log.d("PushManager", s, e);
	}
}
