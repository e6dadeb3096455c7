/*
 * Sets up push messaging for the application and forwards push data to the server. pushChannel
 * picks the SDK: the constructor handles 0 with JPushInterface and 1 with the MiPush SDK calls,
 * while setAlias treats any non-zero value as MiPush. Registration ids and notification data go to
 * ProtocolApi with CallbackHolder.EMPTY_CALLBACK, so nothing comes back here.
 */
package com.vallalia.lvtu.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.CallbackHolder;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.utils.ToastUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GalleryManager {

	private int pushChannel = 0;

	public GalleryManager(LvtuApplication galleryApplication) {
		if (pushChannel == 0) {
			JPushInterface.init(galleryApplication);
			Log.d("JPUSH", "JPushInterface");
		} else if (pushChannel == 1) {
			com.xiaomi.mipush.sdk.a_2.a();
			isPushServiceRunning();
			com.xiaomi.mipush.sdk.b_2.a(new MiPushLogListener(this));
		}
	}

	final LvtuApplication getApp() {
		return LvtuApplication.getInstance();
	}

	public void setAlias(Context context, String alias) {
		if (pushChannel == 0) {
			JPushInterface.init(context);
			Set<String> s = new LinkedHashSet<String>();
			// Empty or null alias: alias "" with tag set {guest}; otherwise the alias itself with
			// {user}.
			s.add(TextUtils.isEmpty(alias) ? "guest" : "user");
			JPushInterface.setAliasAndTags(context,
					TextUtils.isEmpty(alias) ? "" : alias, s);
		} else {
			try {
				com.xiaomi.mipush.sdk.c.b(getApp(),
						TextUtils.isEmpty(alias) ? "guest" : "user", null);
				if (!TextUtils.isEmpty(alias)) {
					com.xiaomi.mipush.sdk.c.a(getApp(), alias, null);
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
				ToastUtils.showShort(getApp(), "push通道未初始化.");
			}
		}
	}

	public void onRegIdReceived(String path) {
		ProtocolApi.fetchByKeyword(path, CallbackHolder.EMPTY_CALLBACK);
	}

	public void saveNotification(String clid, String lable, int asistnug) {
		// asistnug is passed before lable, unlike this method's own parameter order.
		ProtocolApi.requestByType(clid, asistnug, lable,
				CallbackHolder.EMPTY_CALLBACK);
	}

	// Returns true when no ":remote" service of this process was found and MiPush initialization was posted.
	public boolean isPushServiceRunning() {
		int f = 1;
		ActivityManager activityManager = (ActivityManager) getApp()
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(1000);
		// f only ever moves from 1 to 0, so one matching entry among up to 1000 listed services is
		// enough.
		for (ActivityManager.RunningServiceInfo rsi : services) {
			f = rsi.pid == android.os.Process.myPid()
					&& (getApp().getPackageName() + ":remote").equals(rsi.process) ? 0
					: f;
		}
		if (f != 0) {
			// new Handler() binds to the calling thread's Looper, so this must run on a thread
			// that has one.
			new Handler().post(new MiPushInitTask(this));
		}
		return f != 0 ? true : false;
	}
}
