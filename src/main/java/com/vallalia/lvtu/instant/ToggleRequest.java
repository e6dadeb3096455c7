/*
 * Save callback for one settings checkbox; it remembers which box changed and the state it was set
 * to. Success only logs. On failure that box is set to the opposite of the remembered state, so
 * the screen returns to its value before the toggle.
 */
package com.vallalia.lvtu.instant;

import android.util.Log;
import android.widget.CompoundButton;

import com.vallalia.lvtu.protocol.TaskCallback;

class ToggleRequest extends TaskCallback {
    final SettingsFragment fragment;
    final CompoundButton button;
    final boolean checked;

    ToggleRequest(SettingsFragment settingsfragment1, CompoundButton compoundbutton, boolean flag) {
        fragment = settingsfragment1;
        button = compoundbutton;
        checked = flag;
    }

    @Override
    public void onExecute() {
        Log.v("", "");
    }

    @Override
    public void onFailure() {
        if(button.equals(fragment.firstBox)) {
            fragment.firstBox.setChecked(checked ? false : true);
        }else if(button.equals(fragment.secondBox)){
            fragment.secondBox.setChecked(checked ? false : true);
        }
    }
}
