/*
 * Runs on the SpaceFitManager worker thread. It queries album photos on Format, a FLAG_128
 * SortOrder condition, and Width/Height compared to each other and to getThumbSize(). Each match
 * is copied into a space update row, and syncUploadList then drops the rows whose keys are already
 * cloud paths. If uploadTaskCount is positive, the count goes to the status reporter and
 * SpaceFitManagerService starts. Otherwise every listener gets onComplete(0). spaceFitRunning is
 * cleared on each normal return.
 */
package com.vallalia.lvtu.b.spacefit;

import a.a.a.c.u;
import a.a.a.c.z;

import android.content.Intent;
import android.util.Log;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.b.listener.SpaceFitListener;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Config2;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.fragment.BatchNoGenerator;
import com.vallalia.lvtu.service.SpaceFitManagerService;

import java.util.ArrayList;
import java.util.List;

class DoSpaceFitTask implements Runnable {
    final SpaceFitManager owner;

    DoSpaceFitTask(SpaceFitManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        z<Photo> builder = DaoManager.getAlbumDao().getPhotoDao().j();
        u<Photo> photos = builder
                .a(PhotoDao.Properties.Format.b("jpg"), PhotoDao.Properties.SortOrder.h(PhotoDaoUtil.FLAG_128),
                        builder.b(builder.c(PhotoDao.Properties.Width.a(PhotoDao.Properties.Height), PhotoDao.Properties.Width.d(owner.getThumbSize())),
                                builder.c(PhotoDao.Properties.Height.a(PhotoDao.Properties.Width), PhotoDao.Properties.Height.d(owner.getThumbSize()))))
                .e();
        // When nothing matches, the result is closed, the running flag cleared, and
        // IsSpaceFitWorking is never set.
        if (photos.size() <= 0) {
            Log.e("DoSpaceFit", "empty album");
            photos.close();
            owner.spaceFitRunning = false;
            return;
        }

        LvtuApplication.getInstance().setExtra("IsSpaceFitWorking", true);

        DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().i();
        List<Config2> configs = new ArrayList<Config2>();
        for (Photo photo : photos) {
            // Field mapping: photo id to configId, thumbnail to data, thumbnail path to value,
            // takenAt to updatedAt, and path to key. The key is what syncUploadList matches
            // against cloud paths.
            Config2 config = new Config2();
            config.setConfigId(photo.getPhotoId());
            config.setData(photo.getThumbnail());
            config.setValue(photo.getThumbnailPath());
            config.setUpdatedAt(photo.getTakenAt());
            config.setKey(photo.getPath());
            configs.add(config);
        }

        DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().a(configs);

        photos.close();

        // This has to run after the rows are written, so that keys already uploaded are gone
        // before uploadTaskCount is read.
        owner.syncUploadList();

        long uploadTaskCount = DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().j().c().b();
        if (uploadTaskCount > 0) {
            BatchNoGenerator noGenerator = new BatchNoGenerator();
            // The generator carries only the row count (cast to int), with limit and freeBytes
            // left at 0.
            noGenerator.limit = 0;
            noGenerator.count = (int) uploadTaskCount;
            noGenerator.freeBytes = 0;

            LvtuApplication.getInstance().getManagers().getStatusReporter().notifyState((byte) 0, (byte) 2,
                    noGenerator);

            // The service is started with RUN and DoSpaceFit set to true and showStatusBar set to
            // false.
            Intent intent = new Intent(owner.getAppContext(), SpaceFitManagerService.class);
            intent.putExtra("android.intent.action.RUN", true);
            intent.putExtra("showStatusBar", false);
            intent.putExtra("DoSpaceFit", true);
            owner.getAppContext().startService(intent);
        } else {
            for (SpaceFitListener listener : owner.listeners) {
                listener.onComplete(0);
            }
        }

        // The flag is cleared here even after the service starts. isSpaceFitRunning separately
        // checks whether the upload service is running.
        owner.spaceFitRunning = false;
    }
}
