/*
 * Cancel button of the delete-travel dialog. It records a statistics event against the menu
 * listener's fragment, then dismisses the dialog without touching the album.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.ActionDialog;

class CancelDeleteTravelListener implements View.OnClickListener {
    final ActionDialog dialog;
    final DeleteTravelMenuListener parent;

    CancelDeleteTravelListener(DeleteTravelMenuListener parent, ActionDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(parent.fragment.getActivity(), "110", "游记-游记详情界面-删除游记提示-取消按钮-点击");
        dialog.dismiss();
    }
}
