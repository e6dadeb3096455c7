/*
 * Cancel button of the roaming upload warning: it logs StatService event 192, clears the
 * remote-upload checkbox on the owning UploadSettingsFragment and dismisses the dialog, so
 * declining leaves the option off.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.ActionDialog;

class CancelClickListener2 implements View.OnClickListener {
	CancelClickListener2(UploadWarningListener listener, ActionDialog dialog) {
		this.parent = listener;
		this.dialog = dialog;
	}
	final ActionDialog dialog;
	final UploadWarningListener parent;

	@Override
	public void onClick(View v) {
		StatService.onEvent(parent.settingsFragment.getActivity(), "192", "设置-上传设置界面-漫游弹出提示-取消按钮-点击");
		parent.settingsFragment.remoteUploadBox.setChecked(false);
		dialog.dismiss();
	}
}
