/*
 * Turns each fix from the location client into a message for the helper's handler. The step is
 * read back from the coordinate type of the client's current option. A usable fix is sent as what
 * 1, with the step in arg1 and a GeoPoint2 in obj. An unusable fix triggers a new request, up to
 * three times, and after that sends what 2 with arg1 -2.
 */
package com.vallalia.lvtu.service;

import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.vallalia.lvtu.model.GeoPoint2;
import com.vallalia.lvtu.utils.Logger;

class LocationListener implements BDLocationListener {
    final LocationHelper helper;

    LocationListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Stays -1 when the client has no option or the type matches neither known value.
        int step = -1;
        LocationClientOption option = helper.client.getLocOption();
        if (option != null) {
            String type = option.getCoorType();
            if (type.equals("gcj02")) {
                step = 0;
            } else if (type.equals("bd09ll")) {
                step = 1;
            }
        }
        Logger.error("BaiduLocationHelper", "onReceiveLocation step=" + step);

        // A fix is used only when latitude differs from longitude and latitude is nonzero; (0, 0),
        // for example, fails both tests.
        if (bdLocation.getLatitude() != bdLocation.getLongitude()
                && bdLocation.getLatitude() != 0) {
            GeoPoint2 geoPoint = new GeoPoint2();
            geoPoint.latitude = bdLocation.getLongitude();
            geoPoint.longitude = bdLocation.getLatitude();
            geoPoint.altitude = bdLocation.getAltitude();

            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = step;
            msg.obj = geoPoint;

            helper.handler.sendMessage(msg);
        } else {
            Logger.error("BaiduLocationHelper::onReceiveLocation", "location error.code="
                    + bdLocation.getLocType());
            // failCount lives on the helper and counts across requests: the first three failures
            // each re-request with the same step, and every later failure sends the failure
            // message.
            if (helper.failCount < 3) {
                ++helper.failCount;
                // The re-request runs on this callback's thread, including its sleeps.
                helper.requestLocation(step);
            } else {
                Message msg = new Message();
                msg.what = 2;
                msg.arg1 = -2;
                helper.handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onReceivePoi(BDLocation bdLocation) {
    }
}
