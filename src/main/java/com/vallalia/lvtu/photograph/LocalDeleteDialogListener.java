package com.vallalia.lvtu.photograph;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.ui.view.ActionSheetListener;

import java.io.File;

/**
 * Action sheet for deleting a local-only photo. Only index 0 does anything; -1 and other indexes
 * are ignored.
 */
class LocalDeleteDialogListener implements ActionSheetListener {
    final PhotographBrowserActivity activity;
    final PhotoItem item;
    LocalDeleteDialogListener(PhotographBrowserActivity activity, PhotoItem item) {
        this.activity = activity;
        this.item = item;
    }
    @Override
    public void onItemSelected(int index) {
        if (index != -1) {
            if (index == 0) {
                StatService.onEvent(activity, "540", "查看大图-删除-从系统删除-点击");
                File file = new File(item.getShowResource().c().getPath());
                // The Photo row is removed only after the file is deleted. If the file delete
                // fails, the activity stays open.
                if (activity.deleteLocalFile(file)) {
                    String filePath = String.format("file://%1$s", item.getShowResource().c()
                            .getPath());
                    DaoManager
                            .getAlbumDao()
                            .getPhotoDao()
                            .j()
                            .a(PhotoDao.Properties.Path.b(filePath))
                            .b().b();
                    activity.setResult(PhotographBrowserActivity.TYPE_BOTH);
                    activity.finish();
                }
            }
        }
    }
}
