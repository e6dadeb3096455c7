/*
 * Stop button of StartUploadRunnable's progress dialog: logs a StatService event, empties the
 * upload queue so the chain ends at the next uploadNextPhoto check, then cancels the dialog.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class StopUploadDialogListener implements View.OnClickListener {
    final StartUploadRunnable owner;

    StopUploadDialogListener(StartUploadRunnable startuploadrunnable) {
        owner = startuploadrunnable;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(owner.fragment.getActivity(), "238", "旅图Tab-照片列表-有奖照片投稿界面-发送弹窗“中止”-点击");
        owner.fragment.pendingPhotos.clear();
        owner.fragment.progressDialog.cancel();
    }
}
