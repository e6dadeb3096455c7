/*
 * Runnable that logs a stat event, builds a new ActionDialog with a title, a message and a single
 * OK button handled by WifiDialogOkClickListener, stores it in the fragment's optimizeDialog and
 * shows it.
 */
package com.vallalia.lvtu.fragment;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.ActionDialog;

class WifiDisconnectedNotifier implements Runnable {

    final NetworkChangeReceiver receiver;

    WifiDisconnectedNotifier(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        StatService.onEvent(receiver.fragment.getActivity(), "515", "容量优化-网络中断弹窗出现-次数");
        receiver.fragment.optimizeDialog = new ActionDialog(receiver.fragment.getActivity(), 300.0F);
        receiver.fragment.optimizeDialog.setTitle("\u672A\u8FDE\u63A5wifi");
        receiver.fragment.optimizeDialog.setMessage("\u672A\u8FDE\u63A5\u4E0AWIFI\u7F51\u7EDC\uFF0C\u4E0D\u80FD\u8FDB\u884C\u5BB9\u91CF\u4F18\u5316");
        // The listener reaches the fragment through this notifier, so the field must stay set.
        receiver.fragment.optimizeDialog.setSecondaryButton("\u786E\u5B9A", new WifiDialogOkClickListener(this));
        // Together these flags stop back presses and outside touches from closing the dialog, so
        // the OK button is the only way to close it.
        receiver.fragment.optimizeDialog.setCanceledOnTouchOutside(false);
        receiver.fragment.optimizeDialog.setCancelable(false);
        receiver.fragment.optimizeDialog.show();
    }
}
