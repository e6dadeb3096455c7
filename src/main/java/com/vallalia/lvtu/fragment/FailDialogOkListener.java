/*
 * Confirm button of the failure dialog built in UploadCallback.onFailure: reports a StatService
 * event through the fragment's activity, then dismisses that dialog.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.ActionDialog;

class FailDialogOkListener implements View.OnClickListener {
    final UploadCallback owner;
    final ActionDialog dialog;

    FailDialogOkListener(UploadCallback uploadcallback, ActionDialog actiondialog) {
        owner = uploadcallback;
        dialog = actiondialog;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(owner.fragment.getActivity(), "239", "旅图Tab-照片列表-有奖照片投稿界面-发送失败“确定”-点击");
        dialog.dismiss();
    }
}
