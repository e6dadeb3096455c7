/*
 * Click handler for the cancel button of the SpaceFitFragment bind dialog, which logs a stat event
 * and then dismisses that dialog.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class BindDialogCancelClickListener implements View.OnClickListener {

    final SpaceFitFragment fragment;

    BindDialogCancelClickListener(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(fragment.getActivity(), "536", "容量优化-分享绑定弹窗-取消-点击");
        // The null check keeps a click from throwing if bindDialog was never created or has been
        // cleared.
        if (fragment.bindDialog != null) {
            fragment.bindDialog.dismiss();
        }
    }
}
