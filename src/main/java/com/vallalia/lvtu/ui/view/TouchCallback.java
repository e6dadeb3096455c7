package com.vallalia.lvtu.ui.view;

import android.view.MotionEvent;

/**
 * Callback interface triggered on touch.
 */
public interface TouchCallback {

    /**
     * Event method triggered on touch.
     * 
     * @param event The event
     * @param index The View index
     * @param tag A identifying String for the View
     */
    public void onTouch(MotionEvent event, int index, String tag);
}
