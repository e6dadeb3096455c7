/*
 * Stand-in for the Baidu location SDK's LocationClient (a closed SDK that no registry serves).
 * There is no positioning here: the fix reported is the one the run sets with setFix (the start
 * code and tests do); with none set, each request reports a failed fix (latitude and longitude 0,
 * type 62). As with the SDK, start() locates once, requestLocation() locates again, and results
 * reach the listeners later, on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static double[] fix;

    /** Sets the position that every location request reports from now on. */
    public static synchronized void setFix(double latitude, double longitude, double altitude) {
        fix = new double[] {latitude, longitude, altitude};
    }

    public static void setFix(double latitude, double longitude) {
        setFix(latitude, longitude, 0);
    }

    /** The position set with setFix as {latitude, longitude, altitude}, or null. */
    public static synchronized double[] getFix() {
        return fix == null ? null : fix.clone();
    }

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started = false;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            deliver();
        }
    }

    /** 0 when a request was made; 1 when the client is not started; 2 when no listener is registered. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        synchronized (listeners) {
            if (listeners.isEmpty()) {
                return 2;
            }
        }
        deliver();
        return 0;
    }

    private void deliver() {
        double[] f = getFix();
        final BDLocation location = f == null ? new BDLocation(0, 0, 0, BDLocation.TypeCriteriaException)
                : new BDLocation(f[0], f[1], f[2], BDLocation.TypeNetWorkLocation);
        handler.post(new Runnable() {
            public void run() {
                List<BDLocationListener> targets;
                synchronized (listeners) {
                    targets = new ArrayList<BDLocationListener>(listeners);
                }
                for (BDLocationListener listener : targets) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
