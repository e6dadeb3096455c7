/*
 * Cancel button of the upgrade dialog: it logs an analytics event with value 99, then cancels the
 * dialog it was given, skipping the cancel when that dialog is null.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.ActionDialog;

class UpgradeCancelListener implements View.OnClickListener {

    final VersionCheckCallback owner;
    final ActionDialog dialog;

    UpgradeCancelListener(VersionCheckCallback owner, ActionDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(owner.fragment.getActivity(), "升级弹窗", "有新版本（非强制升级）-确认按钮-点击", 99);
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
