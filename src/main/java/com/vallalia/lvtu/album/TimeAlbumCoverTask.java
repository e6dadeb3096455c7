/*
 * Looks up one Photo through a PhotoDao query filtered with FLAG_64 on SortOrder and involving
 * LastUpdateTime. It logs and posts that photo's path as the time album's cover, or an empty
 * string when no photo is found, and then clears the TimeAlbum running flag.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.common.DaoManager;

import a.a.a.c.ad;

final class TimeAlbumCoverTask extends com.renrelor.core.a.BackgroundJob {
    final AlbumCoverCallback callback;

    TimeAlbumCoverTask(AlbumCoverCallback paramCoverCallback) {
        this.callback = paramCoverCallback;
    }

    @Override
    public void run() {
        Photo photo = (Photo) DaoManager.getAlbumDao().getPhotoDao().j()
                .a(PhotoDao.Properties.SortOrder.h(PhotoDaoUtil.FLAG_64), new ad[0])
                .b(PhotoDao.Properties.LastUpdateTime).a(1).g();

        Log.d("ArrangeServiceTransaction",
                "startLocationAlbumCover Uri: " + (photo == null ? "" : photo.getPath()));
        this.callback.postCoverUri(photo == null ? "" : photo.getPath());
        // Cleared after posting, so any new time load is refused until here. The callback itself
        // runs later, on its Handler's thread.
        AlbumCoverManager.albumRunning.put(AlbumType.TimeAlbum,
                Boolean.valueOf(false));
        return;
    }
}
