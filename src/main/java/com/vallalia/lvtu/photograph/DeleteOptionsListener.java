package com.vallalia.lvtu.photograph;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.ui.view.ActionSheetListener;

import java.io.File;

class DeleteOptionsListener implements ActionSheetListener {
    final PhotographBrowserActivity activity;
    final PhotoItem item;
    DeleteOptionsListener(PhotographBrowserActivity activity, PhotoItem item) {
        this.activity = activity;
        this.item = item;
    }
    @Override
    public void onItemSelected(int index) {
        if (index != -1) {
            if (index == 0) {
                StatService.onEvent(activity, "540", "查看大图-删除-从系统删除-点击");
                File file = new File(item.getShowResource().c().getPath());
                // If the file cannot be deleted, the DAO step is skipped and the browser stays
                // open.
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
            } else if (index == 1) {
                StatService.onEvent(activity, "541", "查看大图-删除-从云端删除-点击");
                activity.fetchPhotoInfo(item.getPhotoId(), true,
                        new DeleteAndFinishCallback(this));
            } else if (index == 2) {
                StatService.onEvent(activity, "542", "查看大图-删除-从系统及云端删除-点击");
                File file = new File(item.getShowResource().c().getPath());
                // The cloud delete starts only after the local file has been deleted. If that
                // deletion fails, no request is sent.
                if (activity.deleteLocalFile(file)) {
                    activity.fetchPhotoInfo(item.getPhotoId(), true,
                            new SystemAndCloudDeleteCallback(this));
                }
            }
        }
    }
}
