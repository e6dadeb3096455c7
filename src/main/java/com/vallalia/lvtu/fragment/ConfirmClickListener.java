/*
 * Confirm button of the roaming upload warning: it ticks the remote-upload checkbox, logs
 * StatService event 191, starts an upload through LvtuApplication with the fragment's activity,
 * and then dismisses the dialog.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.ui.view.ActionDialog;

class ConfirmClickListener implements View.OnClickListener {
	ConfirmClickListener(UploadWarningListener listener, ActionDialog dialog) {
		this.parent = listener;
		this.dialog = dialog;
	}
	final ActionDialog dialog;
	final UploadWarningListener parent;

	@Override
	public void onClick(View v) {
		parent.settingsFragment.remoteUploadBox.setChecked(true);
		StatService.onEvent(parent.settingsFragment.getActivity(), "191", "设置-上传设置界面-漫游弹出提示-确定按钮-点击");
		LvtuApplication.getInstance().startUpload(parent.settingsFragment.getActivity());
		dialog.dismiss();
	}
}
