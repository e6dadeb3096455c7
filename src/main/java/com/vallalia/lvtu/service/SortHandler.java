/*
 * Dispatches location results to SortService. Code 1 calls onLocationResult with arg1 and the
 * GeoPoint2, code 2 calls onLocationFail, and other codes are ignored.
 */
package com.vallalia.lvtu.service;

import android.os.Handler;
import android.os.Message;

import com.vallalia.lvtu.model.GeoPoint2;

class SortHandler extends Handler {
    final SortService service;

    SortHandler(SortService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1: 
            service.onLocationResult(msg.arg1, (GeoPoint2)msg.obj);
            break;
        case 2:
            service.onLocationFail(msg.arg1);
            break;
        default:
            break;
        }
    }
}
