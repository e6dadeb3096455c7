/*
 * Stand-in for the Baidu map SDK's BMapManager (a closed SDK that no registry serves). The real one
 * starts the map engine; with no tiles to fetch, this one only holds the application context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
