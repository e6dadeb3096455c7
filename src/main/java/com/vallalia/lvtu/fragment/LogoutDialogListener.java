/*
 * Acts on the logout confirm sheet. Item 0 logs an event and resets through ArrangeManager with
 * LogoutTask, which restyles the button. -1 only logs, and other positions are ignored.
 */
package com.vallalia.lvtu.fragment;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.ui.view.ActionSheetListener;

class LogoutDialogListener implements ActionSheetListener {

    final LogoutClickListener owner;

    LogoutDialogListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int pos) {
        if (pos == 0) {
            StatService.onEvent(owner.fragment.getActivity(), "92", "设置-注销登录弹出层-确定按钮-点击");
            ArrangeManager.resetAll(new LogoutTask(this));
        } else if (pos == -1) {
            StatService.onEvent(owner.fragment.getActivity(), "93", "设置-注销登录弹出层-取消按钮-点击");
        }
    }
}
