/*
 * Marks photos for the facing-shot album and then picks its cover. Each photo from the first query
 * whose file exists gets FLAG_16 ORed into its sort order, plus FLAG_64 when FaceDetectHelper
 * finds a face, and is written back through the photo DAO. A second query, filtered on SortOrder
 * with FLAG_64 and involving LastUpdateTime, gives the Photo whose path is posted, or an empty
 * string when it is null. After that, the FacingShotAlbum running flag is cleared.
 */
package com.vallalia.lvtu.album;

import android.net.Uri;
import android.util.Log;

import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.common.DaoManager;

import java.io.File;
import java.util.Iterator;

import a.a.a.c.ad;
import a.a.a.c.u;

final class FacingShotAlbumCoverTask extends com.renrelor.core.a.BackgroundJob {
    final AlbumCoverCallback callback;

    FacingShotAlbumCoverTask(AlbumCoverCallback paramCoverCallback) {
        this.callback = paramCoverCallback;
    }

    @Override
    public void run() {
        u<Photo> lazyPhotos = DaoManager.getAlbumDao().getPhotoDao().j()
                .a(PhotoDao.Properties.SortOrder
                        .h(PhotoDaoUtil.FLAG_16), new ad[] { PhotoDao.Properties.SortOrder
                        .h(PhotoDaoUtil.FLAG_64)}).f();
        Iterator<Photo> localIterator = lazyPhotos.iterator();
        while (localIterator.hasNext()) {
            Photo localPhoto = localIterator.next();
            // Photos whose file is missing are neither changed nor written back.
            if (new File(Uri.parse(localPhoto.getPath()).getPath()).exists()) {
                // FLAG_16 is added for every existing file whether or not a face is found. Only a
                // detected face adds FLAG_64 as well.
                localPhoto.setSortOrder(Long.valueOf(localPhoto.getSortOrder() | PhotoDaoUtil.FLAG_16));
                if (FaceDetectHelper.hasFace(Uri
                        .parse(localPhoto.getPath()))) {
                    localPhoto.setSortOrder(Long.valueOf(localPhoto.getSortOrder() | PhotoDaoUtil.FLAG_64));

                    Log.d("CoverHelper", "Facing Photo : " + localPhoto.getPath());
                }
                DaoManager.getAlbumDao().getPhotoDao().h(localPhoto);
            }
        }
        // The iterated result is closed before the cover query runs.
        lazyPhotos.close();
        Photo photo = (Photo) DaoManager.getAlbumDao().getPhotoDao().j()
                .a(PhotoDao.Properties.SortOrder.g(PhotoDaoUtil.FLAG_64), new ad[0])
                .b(PhotoDao.Properties.LastUpdateTime).a(1).g();
        this.callback.postCoverUri(photo == null ? "" : photo.getPath());
        Log.d("ArrangeServiceTransaction",
                "startFacingShotAlbumCover Uri: " + (photo == null ? "" : photo.getPath()));
        AlbumCoverManager.albumRunning.put(AlbumType.FacingShotAlbum, Boolean.valueOf(false));
        return;
    }
}
