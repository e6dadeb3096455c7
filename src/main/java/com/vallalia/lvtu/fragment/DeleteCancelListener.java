/*
 * Handles the cancel button of the delete-photo confirmation dialog. It logs a click event against
 * the owning fragment's activity and dismisses the dialog, leaving the photo untouched.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.ActionDialog;

class DeleteCancelListener implements View.OnClickListener {
    final DeletePhotoListener deleteListener;

    /**
     * Held so onClick can close the same dialog that DeletePhotoListener built and showed.
     */
    final ActionDialog dialog;

    DeleteCancelListener(DeletePhotoListener deleteListener, ActionDialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(deleteListener.fragment.getActivity(), "132",
                "游记-照片详情界面-删除照片提示-取消按钮-点击");
        dialog.dismiss();
    }
}
