/*
 * Takes push callbacks by overriding the lettered methods of its base class d, and most of them
 * only log. The callback with a boolean argument records a statistics event and opens
 * GuideActivity when that flag is true. The callback that receives a registration id passes it to
 * the GalleryManager given at construction.
 */
package com.vallalia.lvtu.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.push.GalleryManager;
import com.vallalia.lvtu.ui.guideAcitivity.GuideActivity;
import com.xiaomi.mipush.sdk.d;

import java.util.List;

/**
 * 小米推送接收服务
 *
 */
public class MiPushReceiver extends d {
	
	/**
	 * Both fields are set only by the constructor and must be non-null before the callbacks that
	 * use them fire.
	 */
	private Context context = null;
	private GalleryManager listener = null;
	
	public MiPushReceiver(Context context, GalleryManager listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void a(long l, String s, String s2) {
		Log.d("MIPushReceiver", "onUnsubscribeResult is called.");
	}
	
	@Override
	public void a(String s, long l, String s2, List<String> list) {
		Log.d("MIPushReceiver", "onCommandResult is called. " + s + ": " + list);
	}

	@Override
	public void a(String s, String s2, String s3, boolean b) {
		Log.d("MIPushReceiver", "onReceiveMessage is called. " + s + ", " + s2 + ", " + s3 + ", " + b );
		if (b) {
			StatService.onEvent(context, "402", "小米Push打开次数");
			Intent intent = new Intent(context, GuideActivity.class);
			// The stored context need not be an activity, and Android requires
			// FLAG_ACTIVITY_NEW_TASK to start an activity from outside one.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	@Override
	public void b(long l, String s, String s2) {
		Log.d("MIPushReceiver", "onSubscribeResult is called.");
	}

	@Override
	public void c(long l, String s, String regId) {
		Log.d("MIPushReceiver", "onInitializeResult is called. " + regId);
		listener.onRegIdReceived(regId);
	}

}
