/*
 * Shows short or long messages through one shared Toast that is created and shown on the main
 * thread. The first call posts ToastCreator; every call stores the text and duration and reposts
 * ToastDisplayer after 100 ms. A pending show is cancelled first, so several calls within 100 ms
 * produce one display with the last text.
 */
package com.vallalia.lvtu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * Set on the main thread by ToastCreator; null until that has run.
	 */
	static Toast toast = null;
	private static Handler handler = null;
	public static int duration = Toast.LENGTH_LONG;
	public static String text = null;
	public static Runnable showRunnable = new ToastDisplayer();
	
	private static void updateToast(int duration, String text) {
		ToastUtils.duration = duration;
		ToastUtils.text = text;
		handler.removeCallbacks(showRunnable);
		// The delay also lets the ToastCreator posted just before run first, since both go to the
		// same main-thread queue.
		handler.postDelayed(showRunnable, 100);
	}

	private static void initToast(Context context) {
		if (toast == null) {
			handler = new Handler(Looper.getMainLooper());
            handler.post(new ToastCreator(context));
		}
	}
	
	/**
	 * 显示短时气泡
	 * @param context 
	 * @param text 气泡文字
	 */
	public static void showShort(Context context, String text) {	
		initToast(context);
		updateToast(Toast.LENGTH_SHORT, text);
	}

	/**
	 * 显示长时气泡
	 * @param context 
	 * @param text 气泡文字
	 */
	public static void showLong(Context context, String text) {
		initToast(context);
		updateToast(Toast.LENGTH_LONG, text);
	}

}
