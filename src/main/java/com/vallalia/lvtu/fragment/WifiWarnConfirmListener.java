/*
 * Handles the Wi-Fi warning's confirm button: logs the click and dismisses the dialog
 * ShareDialogListener stored in the fragment's optimizeDialog field.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class WifiWarnConfirmListener implements View.OnClickListener {

    final ShareDialogListener shareListener;

    WifiWarnConfirmListener(ShareDialogListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(shareListener.clickListener.fragment.getActivity(), "522", "容量优化-未连接WiFi弹窗-确定-点击");
        shareListener.clickListener.fragment.optimizeDialog.dismiss();
    }
}
