package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.protocol.TaskCallback;

class SystemAndCloudDeleteCallback extends TaskCallback {
    final DeleteOptionsListener parent;
    SystemAndCloudDeleteCallback(DeleteOptionsListener parent) {
        this.parent = parent;
    }
    @Override
    protected void onExecute() {
        String filePath = String.format("file://%1$s", parent.item.getShowResource().c().getPath());
        DaoManager.getAlbumDao().getPhotoDao().j().a(PhotoDao.Properties.Path.b(filePath))
                .b().b();
        parent.activity.setResult(PhotographBrowserActivity.TYPE_BOTH);
        parent.activity.finish();
    }
    @Override
    protected void onFailure() {
    }
}
