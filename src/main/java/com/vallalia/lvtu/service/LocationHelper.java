/*
 * Asks a location client taken from the application for a single fix, choosing the coordinate type
 * by step. Requests are spaced at least 2 seconds apart, and a request is retried with growing
 * waits while the client answers 6. Fixes arrive in LocationListener, which sends its result
 * messages to the handler set through setHandler. That handler must therefore be set before any
 * result comes in.
 */
package com.vallalia.lvtu.service;

import android.os.Handler;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.utils.Logger;

public class LocationHelper {
    LocationClient client = null;
    Handler handler = null;
    int failCount = 0;
    long lastRequestTime = 0;
    LocationListener listener = null;

    public LocationHelper() {
        // The constructor registers the listener at once, so results can arrive before setHandler
        // is called.
        client = LvtuApplication.getInstance().getLocationClient();
        listener = new LocationListener(this);
        client.registerLocationListener(listener);
    }

    /** Takes this helper's listener off the shared client, so it gets no more results. */
    public void unregisterListener() {
        client.unRegisterLocationListener(listener);
    }

    public void requestLocation(int step) {
        int backoff = 0;
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);
        option.setPriority(2);
        // Step 0 selects gcj02 and step 1 selects bd09ll; any other step, such as -1 from the
        // listener, leaves the fresh option's coordinate type unset.
        if (step == 0)      //google
            option.setCoorType("gcj02");
        else if (step == 1) //  百度
            option.setCoorType("bd09ll");

        client.setLocOption(option);

        // keep at least 2 seconds between two requests
        long curTimeMillis = System.currentTimeMillis();
        if (lastRequestTime > 0 && (curTimeMillis - lastRequestTime) < 2000) {
            try {
                // Example: last request at 1000 ms and now 2500 ms gives a 500 ms sleep on the
                // calling thread.
                Thread.sleep((2000 - (curTimeMillis - lastRequestTime)));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Records the time read after any sleep.
        lastRequestTime = System.currentTimeMillis();
        if (client.isStarted()) {
            int ret = 0;
            // retry while the client answers 6, waiting a little longer each time
            do {
                ret = client.requestLocation();
                Logger.error("BaiduLocationHelper", "start reqLocation step=" + step + "code=" + ret);
                if (ret == 6) {
                    // The wait grows by 200 ms on each retry: 1200, 1400, 1600 ms and so on.
                    backoff += 200;
                    long sleep = backoff + 1000;

                    try {
                        Thread.sleep(sleep);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } while (ret == 6);
        } else {
            // When the client is not started it is started, and no request is made on this call.
            client.start();
            Logger.error("BaiduLocationHelper", "reqLocation failed");
        }
    }

    /**
     * Target of every message LocationListener sends; it must be set before a result arrives.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
