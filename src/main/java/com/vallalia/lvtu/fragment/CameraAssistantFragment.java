/*
 * Screen holding one checkbox for the camera assistant option. onCreateView inflates the layout
 * and finds the checkbox, then onViewCreated sets its state from the settings preference
 * "CAMERA_ASSISTANT_SWITCH" and attaches a CameraAssistantSwitchListener. The back menu item
 * finishes the host activity.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;

public class CameraAssistantFragment extends BaseFragment {
    CheckBox cameraSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_assistant, container, false);
        cameraSwitch = (CheckBox) findView(view, android.R.id.checkbox);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_back:
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing key reads as true, so the box starts checked until something stores false.
        boolean opened = LvtuApplication.getInstance().getSettingsPrefs().getBoolean("CAMERA_ASSISTANT_SWITCH", true);
        cameraSwitch.setChecked(opened);
        // Attached after setChecked, so loading the initial state does not reach the listener.
        cameraSwitch.setOnCheckedChangeListener(new CameraAssistantSwitchListener(this));
        getToolbar().setTitle("拍照助手");
        super.onViewCreated(view, savedInstanceState);
    }
}
