/*
 * Settings screen with one push checkbox. The checkbox starts from the ENABLE_PUSH preference,
 * which defaults to true, and PushCheckListener saves every later change.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;

public class PushSettingFragment extends BaseFragment {

	CheckBox pushCheckBox;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pushsettings, container, false);

		pushCheckBox = (CheckBox) findView(view, R.id.pushcheckbox);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The saved state is applied before the listener is attached, so loading it triggers no
		// save and no analytics event.
		pushCheckBox.setChecked(LvtuApplication.getInstance().getSettingsPrefs().getBoolean("ENABLE_PUSH", true));
		pushCheckBox.setOnCheckedChangeListener(new PushCheckListener(this));
		getTitleBar().setTitle(R.string.pushsettings_title);
		super.onViewCreated(view, savedInstanceState);
	}
}
