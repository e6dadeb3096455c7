/*
 * Starts MainFragment's estimating only when the SpaceFitShowTip flag in the SETTING preferences
 * is true and SpaceFitManager reports that preparation is running. Otherwise it does nothing.
 */
package com.vallalia.lvtu.fragment;

import android.content.SharedPreferences;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.b.spacefit.SpaceFitManager;

class StartRunnable implements Runnable {
    final MainFragment fragment;

    StartRunnable(MainFragment father) {
        fragment = father;
    }

    @Override
    public void run() {
        SharedPreferences preferences = LvtuApplication.getInstance()
                .getSharedPreferences("SETTING", 4);

        // A missing flag reads as false, so nothing starts until the flag has been stored as true.
        if (preferences.getBoolean("SpaceFitShowTip", false)) {
            if (SpaceFitManager.getInstance().isPrepareSpaceFitRunning()) {
                fragment.startEstimating();
            }
        }
    }
}
