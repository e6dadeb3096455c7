/*
 * Click handler for the OK button of the Wi-Fi warning dialog. It logs a stat event, dismisses the
 * fragment's dialog and shows the finished state, reaching the fragment through the notifier and
 * its receiver.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class WifiDialogOkClickListener implements View.OnClickListener {

    final WifiDisconnectedNotifier notifier;

    WifiDialogOkClickListener(WifiDisconnectedNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(notifier.receiver.fragment.getActivity(), "516", "容量优化-网络中断弹窗-确定-点击");
        notifier.receiver.fragment.optimizeDialog.dismiss();
        notifier.receiver.fragment.showFinishedState();
    }
}
