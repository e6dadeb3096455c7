/*
 * Settings screen with two checkboxes whose states are mirrored in static fields. A reopened
 * screen shows the last known values at once, before SettingsCallback delivers the stored ones.
 * Each toggle updates its static, logs an event chosen by box and direction, and saves both
 * states. The save uses a ToggleRequest, which flips the box back if the save fails.
 */
package com.vallalia.lvtu.instant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.fragment.BaseFragment;

public class SettingsFragment extends BaseFragment implements android.widget.CompoundButton.OnCheckedChangeListener {
    CheckBox firstBox;
    CheckBox secondBox;

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean status) {
        if(checkBox.equals(firstBox)){
            firstBox.setChecked(status);
            firstChecked = status;
            if (status) {
                InstantStats.logEvent(43);
            } else {
                InstantStats.logEvent(45);
            }
        }else if(checkBox.equals(secondBox)) {
            secondBox.setChecked(status);
            secondChecked = status;
            if (status) {
                InstantStats.logEvent(44);
            } else {
                InstantStats.logEvent(46);
            }
        }
        // Both current states are sent, not only the toggled one, so each request carries the
        // whole pair as it appears on screen.
        InstantRequest.saveSettings(firstBox.isChecked(), secondBox.isChecked(), new ToggleRequest(this, checkBox, status));
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.instant_fragment_settings, viewgroup, false);
        firstBox = (CheckBox)view.findViewById(android.R.id.button1);
        secondBox = (CheckBox)view.findViewById(android.R.id.button2);
        // States are restored from the statics before the listeners are attached, so this prefill
        // triggers no save.
        firstBox.setChecked(firstChecked);
        secondBox.setChecked(secondChecked);
        firstBox.setOnCheckedChangeListener(this);
        secondBox.setOnCheckedChangeListener(this);
        InstantRequest.loadSettings(new SettingsCallback(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        getTitleBar().setTitle("设置");
        super.onViewCreated(view, bundle);
    }

    static boolean firstChecked;
    static boolean secondChecked;
    static {
        firstChecked = false;
        secondChecked = false;
    }
}
