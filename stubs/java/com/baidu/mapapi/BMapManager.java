/*
 * Stand-in for the Baidu map SDK's BMapManager (a closed SDK that no registry serves). The real one
 * starts the map engine; with no tiles to fetch, this one does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }
}
