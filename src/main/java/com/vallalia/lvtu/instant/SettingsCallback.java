/*
 * Applies the two settings flags loaded by InstantRequest.loadSettings. It updates both checkboxes
 * and the static copies in SettingsFragment, so a later screen starts from these values. A failure
 * only logs.
 */
package com.vallalia.lvtu.instant;

import android.util.Log;

import com.vallalia.lvtu.protocol.PairCallback;

class SettingsCallback extends PairCallback<Boolean, Boolean> {
    final SettingsFragment fragment;

    SettingsCallback(SettingsFragment settingsfragment1) {
        fragment = settingsfragment1;
    }

    @Override
    public void onPair(Boolean firstStat, Boolean secondStat) {
        fragment.firstBox.setChecked(firstStat);
        fragment.secondBox.setChecked(secondStat);
        SettingsFragment.firstChecked = firstStat;
        SettingsFragment.secondChecked = secondStat;
    }

    @Override
    public void onFailure() {
        Log.v("", "");
    }
}
