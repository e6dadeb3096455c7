/*
 * Reads the screen size from the display metrics once and serves it under several names: width and
 * height under two names each, and the longer side under three.
 */
package com.vallalia.lvtu.core;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size, and the image sizes derived from it.
 */
public class StorageUtil {
    private final DisplayMetrics metrics;

    StorageUtil(Context context) {
        // Captured at construction, so width and height follow the orientation of that moment;
        // getDisplaySize gives the same value in either orientation.
        metrics = context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    public int getWidth() {
        return getScreenWidth();
    }

    public int getHeight() {
        return getScreenHeight();
    }

    /**
     * The screen's longer side.
     */
    public int getDisplaySize() {
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public int getImageSize() {
        return getDisplaySize();
    }

    public int getDefaultSize() {
        return getDisplaySize();
    }
}
