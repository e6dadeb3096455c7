/*
 * Click handler for the roaming upload option in UploadSettingsFragment: it opens a non-cancelable
 * ActionDialog warning that uploading while roaming on 2G/3G may cost a lot of data, whose OK
 * button runs ConfirmClickListener and cancel button CancelClickListener2.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.view.ActionDialog;

class UploadWarningListener implements View.OnClickListener {
	UploadWarningListener(UploadSettingsFragment fragment) {
		this.settingsFragment = fragment;
	}
	final UploadSettingsFragment settingsFragment;

	@Override
	public void onClick(View v) {
        ActionDialog dialog = new ActionDialog(settingsFragment.getActivity());
        dialog.setMessage("在2G/3G漫游时上传可能产生高额数据流量费用，确认打开该选择吗？");
        dialog.setTitle("提示");
        dialog.setSecondaryButtonRes(R.string.ok, new ConfirmClickListener(this, dialog));
        dialog.setPrimaryButtonRes(R.string.dialog_cancel, new CancelClickListener2(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
	}
}
