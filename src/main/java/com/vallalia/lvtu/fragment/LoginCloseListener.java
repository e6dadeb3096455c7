/*
 * Handles the close button of the login dialog: it logs a StatService click event, then dismisses
 * the ActionDialog it was built with.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.ActionDialog;

class LoginCloseListener implements View.OnClickListener {
    final LoginDialogFragment fragment;
    final ActionDialog actionDialog;

    LoginCloseListener(LoginDialogFragment fragment, ActionDialog actionDialog) {
        this.fragment = fragment;
        this.actionDialog = actionDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        StatService.onEvent(this.fragment.getActivity(), "500", "登录窗口-关闭-点击");
        // Dismissing this dialog directly, instead of calling closeDialog, leaves the linked
        // caller dialog open.
        this.actionDialog.dismiss();
    }
}
