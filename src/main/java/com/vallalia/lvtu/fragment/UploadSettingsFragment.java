/*
 * Shows four upload-setting checkboxes, loads their state from the settings preferences and writes
 * each toggle back under its own key. onCreateView inflates the layout and finds the boxes.
 * onViewCreated then restores their checked state before attaching this fragment as the change
 * listener. Each change commits its key and logs a StatService event, with one id for on and
 * another for off. Every change except turning the remote box on then calls startUpload on the
 * application.
 */
package com.vallalia.lvtu.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;

public class UploadSettingsFragment extends BaseFragment implements
		CompoundButton.OnCheckedChangeListener {
	CheckBox wifiUploadBox;
	CheckBox remoteUploadBox;
	CheckBox batteryUploadBox;
	CheckBox originalUploadBox;

	/**
	 * Built once with this fragment as its argument. It is attached to the remote box only while
	 * that box is checked, so clicks reach it only in that state.
	 */
	private View.OnClickListener remoteClickListener =new UploadWarningListener(this);

	public UploadSettingsFragment() {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		SharedPreferences pref = LvtuApplication.getInstance()
				.getSettingsPrefs();
		final SharedPreferences.Editor editor = pref.edit();

		// Each branch compares against the four boxes found in onCreateView, so a button that is
		// none of them changes nothing.
		if (buttonView.equals(wifiUploadBox)) {
			editor.putBoolean("WIFI_UPLAOD", isChecked);

			if(isChecked){
				StatService.onEvent(
						getActivity(), "183", "设置-上传设置界面-仅使用Wi-Fi时上传（状态：开）-点击");
			}else{

				StatService.onEvent(
						getActivity(), "184", "设置-上传设置界面-仅使用Wi-Fi时上传（状态：关）-点击");
			}

			// commit writes synchronously, so the stored value is already updated when startUpload
			// is called on the next line.
			editor.commit();
			LvtuApplication.getInstance().startUpload(getActivity());
		} else if (buttonView.equals(remoteUploadBox)) {
			editor.putBoolean("REMOTE_UPLOAD", isChecked);
			editor.commit();
			// Turning the remote box on attaches the click listener and skips startUpload. Turning
			// it off clears the listener and does call startUpload.
			if(isChecked){
				remoteUploadBox.setOnClickListener(remoteClickListener);

				StatService.onEvent(
						getActivity(), "185", "设置-上传设置界面-2G/3G漫游依然上传（状态：开）-点击");
			}else{
				remoteUploadBox.setOnClickListener(null);

				StatService.onEvent(
						getActivity(), "186", "设置-上传设置界面-2G/3G漫游依然上传（状态：关）-点击");

				LvtuApplication.getInstance().startUpload(getActivity());
			}

		} else if (buttonView.equals(batteryUploadBox)) {
			editor.putBoolean("BETTERY_UPLOAD", isChecked);

			if(isChecked){
				StatService.onEvent(
						getActivity(), "187", "设置-上传设置界面-仅充电时上传（状态：开）-点击");
			}else{
				StatService.onEvent(
						getActivity(), "188", "设置-上传设置界面-仅充电时上传（状态：关）-点击");
			}

			editor.commit();
			LvtuApplication.getInstance().startUpload(getActivity());
		} else if (buttonView.equals(originalUploadBox)) {
			editor.putBoolean("ORI_UPLOAD", isChecked);

			if(isChecked){
				StatService.onEvent(
						getActivity(), "189", "设置-上传设置界面-始终以原图上传（状态：开）-点击");
			}else{
				StatService.onEvent(
						getActivity(), "190", "设置-上传设置界面-始终以原图上传（状态：关）-点击");
			}

			editor.commit();
			LvtuApplication.getInstance().startUpload(getActivity());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_upload_settings, container,
				false);

		wifiUploadBox = (CheckBox) findView(v,R.id.box_wifi);
		remoteUploadBox = (CheckBox) findView(v,R.id.box_remote);
		batteryUploadBox = (CheckBox) findView(v,R.id.box_battery);
		originalUploadBox = (CheckBox) findView(v,R.id.box_original);

		return v;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The menu id is compared to a literal. Matching it finishes the activity, and the item is
		// still passed on to the superclass.
		case 2131296317:
			getActivity().finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// These keys must match the ones written in onCheckedChanged. An absent key reads as
		// false.
		wifiUploadBox.setChecked(LvtuApplication.getInstance()
				.getSettingsPrefs().getBoolean("WIFI_UPLAOD", false));
		remoteUploadBox.setChecked(LvtuApplication.getInstance()
				.getSettingsPrefs().getBoolean("REMOTE_UPLOAD", false));
		batteryUploadBox.setChecked(LvtuApplication.getInstance()
				.getSettingsPrefs().getBoolean("BETTERY_UPLOAD", false));
		originalUploadBox.setChecked(LvtuApplication.getInstance()
				.getSettingsPrefs().getBoolean("ORI_UPLOAD", false));
		// Listeners are attached only after the restored state is set, so restoring it writes no
		// preferences and logs no events.
		wifiUploadBox.setOnCheckedChangeListener(this);
		remoteUploadBox.setOnCheckedChangeListener(this);
		batteryUploadBox.setOnCheckedChangeListener(this);
		originalUploadBox.setOnCheckedChangeListener(this);
		// Calling setChecked with the state the box already has fires no listener. This branch
		// only matches the click listener to the restored state.
		if (remoteUploadBox.isChecked()) {
			remoteUploadBox.setChecked(true);
			remoteUploadBox.setOnClickListener(remoteClickListener);
		} else {
			remoteUploadBox.setChecked(false);
			remoteUploadBox.setOnClickListener(null);
		}


		getToolbar().setTitle(2131492888);

		super.onViewCreated(view, savedInstanceState);
	}
}
