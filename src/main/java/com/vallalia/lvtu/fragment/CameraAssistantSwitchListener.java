/*
 * Reacts to the camera assistant switch. It saves the state under CAMERA_ASSISTANT_SWITCH in the
 * settings preferences, logs a statistics event, and starts SortService with a boolean ACTION_RUN
 * extra that carries the new state.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.service.SortService;

class CameraAssistantSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CameraAssistantFragment fragment;

    CameraAssistantSwitchListener(CameraAssistantFragment father) {
        fragment = father;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor preferences = LvtuApplication.getInstance().getSettingsPrefs().edit();
        preferences.putBoolean("CAMERA_ASSISTANT_SWITCH", isChecked);
        // commit() writes synchronously, so the stored flag is in place before the service is
        // started below.
        preferences.commit();

        Intent intent = new Intent(fragment.getActivity(), SortService.class);
        if (isChecked) {
            // Both branches set the extra, so the service always receives it: true when the switch
            // is turned on, false when it is turned off.
            intent.putExtra(Intent.ACTION_RUN, true);
            StatService.onEvent(fragment.getActivity(), "241", "设置Tab-拍照助手-开启-次数");
        } else {
            intent.putExtra(Intent.ACTION_RUN, false);
            StatService.onEvent(fragment.getActivity(), "242", "设置Tab-拍照助手-关闭-次数");
        }
        fragment.getActivity().startService(intent);
    }
}
