/*
 * Saves the push checkbox state as ENABLE_PUSH in the application's settings preferences, and logs
 * an analytics event each time it is switched off.
 */
package com.vallalia.lvtu.fragment;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;

class PushCheckListener implements CompoundButton.OnCheckedChangeListener {

	final PushSettingFragment fragment;

	PushCheckListener(PushSettingFragment pushSettingFragment) {
		fragment = pushSettingFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			StatService.onEvent(fragment.getActivity(), "581", "我的-提醒设置-关闭容量优化提醒次数");
		}
		SharedPreferences.Editor edit = LvtuApplication.getInstance().getSettingsPrefs().edit();
		edit.putBoolean("ENABLE_PUSH", isChecked);
		// commit writes synchronously, so the value is stored before this listener returns.
		edit.commit();
	}
}
