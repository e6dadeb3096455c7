/*
 * Routes a tap on the login button by guest state. A signed-in player gets a one-item confirm
 * sheet handled by LogoutDialogListener. A guest gets the login dialog, whose LogoutDialogCallback
 * refreshes the button when dismissed.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.ui.view.ActionSheet;

class LogoutClickListener implements View.OnClickListener {

    final MyFragment fragment;

    LogoutClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!LvtuApplication.getInstance().getPlayer().isGuest()) {
            StatService.onEvent(fragment.getActivity(), "480", "我的-注销登录-点击");
            // LogoutDialogListener treats 0 as this single item and -1 as cancel.
            final ActionSheet sheet = new ActionSheet(fragment.getActivity(), fragment.getActivity().getWindow().getDecorView(), null, new String[]{"确定"}, null);
            sheet.setListener(new LogoutDialogListener(this));
            sheet.show();
        } else {
            StatService.onEvent(fragment.getActivity(), "479", "我的-登录-点击");
            LoginDialogFragment.showLoginDialog(fragment.getActivity().getFragmentManager(), new LogoutDialogCallback(this));
        }
    }
}
