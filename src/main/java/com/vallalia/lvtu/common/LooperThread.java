/*
 * Thread whose constructor starts it and blocks until run has prepared a Looper and built the
 * Handler. Once construction returns, getHandler can post work to this thread.
 */
package com.vallalia.lvtu.common;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

public class LooperThread extends Thread {
	
	private Handler handler = null;
	private boolean ready	= false;
	private Object lock		= null;

	public LooperThread(String threadName) {
		super(threadName);
		this.lock = new Object();
		try { 
			this.start();
			// 等候线程所实例化的 Handler 准备完毕
			synchronized (lock) {
				// The ready flag covers the case where run finishes its notify before this wait
				// starts; without it the constructor would wait forever.
				if(!ready)
					lock.wait();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 实际的 Handler
	 */
	public synchronized Handler getHandler(){
		return this.handler;
	}
	
	/**
	 * 执行这个线程
	 */
	@SuppressLint("HandlerLeak")
	@Override
	public void run() {
		Looper.prepare();
		this.handler = new LooperHandler(this);
		// 通知 Handler 已经准备好
		synchronized(lock) {
			if(!ready) {
				lock.notify();
				ready = true;
			}
		}
		Looper.loop();
	}
}
