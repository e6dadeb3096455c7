/*
 * Handler given to the LocationHelper in GuideController.startSync: a message with what 1 carries
 * a GeoPoint2 that becomes the app state, and any other message code is dropped.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import android.os.Handler;
import android.os.Message;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.GeoPoint2;

class DataHandler extends Handler {
	final GuideController controller;
	
	DataHandler(final GuideController controller) {
		this.controller = controller;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			LvtuApplication.getInstance().setAppState((GeoPoint2) msg.obj);
			break;

		default:
			break;
		}
	}
}
