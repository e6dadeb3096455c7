/*
 * Confirm button of the success dialog built in UploadCallback.onExecute: reports a StatService
 * event through the fragment's activity, then dismisses that dialog.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.ActionDialog;

class SuccessDialogOkListener implements View.OnClickListener {
    final UploadCallback owner;
    final ActionDialog dialog;

    SuccessDialogOkListener(UploadCallback uploadcallback, ActionDialog actiondialog) {
        owner = uploadcallback;
        dialog = actiondialog;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(owner.fragment.getActivity(), "240", "旅图Tab-照片列表-有奖照片投稿界面-发送成功“确定”-点击");
        dialog.dismiss();
    }
}
