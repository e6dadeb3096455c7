/*
 * Handler that LooperThread builds on that thread's looper; it keeps its owner and leaves every
 * message to Handler's default handling.
 */
package com.vallalia.lvtu.common;

import android.os.Handler;
import android.os.Message;

class LooperHandler extends Handler {

	final LooperThread owner;
	
	LooperHandler(LooperThread looperThread) {
		owner = looperThread;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
