/*
 * Handles uncaught exceptions: it reports the throwable to Umeng analytics with the stored
 * context, prints its stack trace, waits 500 ms so the report can be handled, then kills its own
 * process.
 */
package com.vallalia.lvtu.common;

import android.content.Context;
import android.os.Process;

import com.umeng.analytics.MobclickAgent;

/**
 * 处理应用程序中奔溃异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	Context context;
	
	public CrashHandler(Context context){
		this.context = context;
	}
	
	// 尽可能的杀死app
	private void killApp(){
		Process.killProcess(Process.myPid());
	}
	
	// 当发生异常时调用
	private void reportCrash(Throwable ex){
		// 上报奔溃的到友盟
		MobclickAgent.reportError(context, ex);
		// 打印奔溃的堆栈信息
		ex.printStackTrace();
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		reportCrash(ex);
		// 等待500毫秒，去处理信息...
		try { Thread.sleep(500); }
		catch(InterruptedException e) { }
		killApp();
	}
}
