/*
 * Handles the one-option delete sheet for a cloud photo: choosing entry 0 logs a statistics event
 * and asks the activity to start the cloud delete, with CloudDeleteFinishCallback closing the
 * screen once it succeeds.
 */
package com.vallalia.lvtu.photograph;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.ActionSheetListener;

class CloudDeleteDialogListener implements ActionSheetListener {
    final PhotographBrowserActivity activity;
    final PhotoItem item;
    CloudDeleteDialogListener(PhotographBrowserActivity activity, PhotoItem item) {
        this.activity = activity;
        this.item = item;
    }
    @Override
    public void onItemSelected(int index) {
        if (index != -1 && index == 0) {
            StatService.onEvent(activity, "541", "查看大图-删除-从云端删除-点击");
            activity.fetchPhotoInfo(item.getPhotoId(), false, new CloudDeleteFinishCallback(this));
        }
    }
}
