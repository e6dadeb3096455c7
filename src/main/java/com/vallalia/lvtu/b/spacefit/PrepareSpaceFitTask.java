/*
 * Runs on the manager's worker and applies the same photo query as DoSpaceFitTask to decide
 * whether any photo matches. If one does, it starts PrepareSpaceFitService. If none does, each
 * listener gets onProgress(100) then onComplete(0).
 */
package com.vallalia.lvtu.b.spacefit;

import a.a.a.c.z;

import android.content.Intent;
import android.util.Log;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.b.listener.SpaceFitListener;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.service.PrepareSpaceFitService;

class PrepareSpaceFitTask implements Runnable {
    final SpaceFitManager owner;

    PrepareSpaceFitTask(SpaceFitManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.i("doPrepareSpaceFit", "start");
        z<Photo> builder = DaoManager.getAlbumDao().getPhotoDao().j();

        boolean has = builder.a(PhotoDao.Properties.Format.b("jpg"), PhotoDao.Properties.SortOrder.h(PhotoDaoUtil.FLAG_128),
                builder.b(builder.c(PhotoDao.Properties.Width.a(PhotoDao.Properties.Height), PhotoDao.Properties.Width.d(owner.getThumbSize())),
                        builder.c(PhotoDao.Properties.Height.a(PhotoDao.Properties.Width), PhotoDao.Properties.Height.d(owner.getThumbSize())))).c()
                .b() > 0;

        if (has) {
            Intent intent = new Intent(owner.getAppContext(), PrepareSpaceFitService.class);
            owner.getAppContext().startService(intent);
        } else {

            for (SpaceFitListener listener : owner.listeners) {
                listener.onProgress(100);
                listener.onComplete(0);
            }

            // The flag is cleared only in this branch. After the service starts, it stays set, so
            // isPrepareSpaceFitRunning reports true from the flag alone.
            owner.prepareRunning = false;
        }
    }
}
