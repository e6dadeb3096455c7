/*
 * Turns the helper's internal messages into results for resultHandler, keeping the codes
 * SortHandler expects. Code 1 carries a GeoPoint2 and code 2 reports failure, each with arg1 set
 * to -1.
 */
package com.vallalia.lvtu.service;

import android.os.Handler;
import android.os.Message;

import com.vallalia.lvtu.model.GeoPoint2;
import com.skyhookwireless.wps.WPSLocation;

class LocationHandler extends Handler {
    final LocationHelper2 owner;
    
    LocationHandler(LocationHelper2 owner) {
        this.owner = owner;
    }

    @Override
	public void handleMessage(Message msg) {
	    Message resultMsg = null;
		switch (msg.what) {
        case 1:
            WPSLocation location = (WPSLocation) msg.obj;
            GeoPoint2 geoPoint = new GeoPoint2();
            geoPoint.altitude = location.getAltitude();
            geoPoint.latitude = location.getLongitude();
            geoPoint.longitude = location.getLatitude();
            resultMsg = new Message();
            resultMsg.what = 1;
            resultMsg.arg1 = -1;
            resultMsg.obj = geoPoint;
            // resultHandler must have been set through setResultHandler before a message arrives,
            // since it is used here without a check.
            owner.resultHandler.sendMessage(resultMsg);   
            break;
        case 2:
            resultMsg = new Message();
            resultMsg.what = 2;
            resultMsg.arg1 = -1;
            owner.resultHandler.sendMessage(resultMsg); 
            break;
        }
	}
}
