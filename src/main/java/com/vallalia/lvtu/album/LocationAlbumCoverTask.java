/*
 * Chooses the location album's cover from the LocationAlbum list the query returns. It takes the
 * entry at index size * 20 / 100 using integer division, so 4 rows give index 0 and 12 rows give
 * index 2. The index is always below the size once there is at least one row. The path of that
 * entry's photo is logged and posted, and then the LocationAlbum running flag is cleared.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.LocationAlbumDao;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.common.DaoManager;

import java.util.List;

final class LocationAlbumCoverTask extends com.renrelor.core.a.BackgroundJob {
    final AlbumCoverCallback callback;

    LocationAlbumCoverTask(AlbumCoverCallback paramCoverCallback) {
        this.callback = paramCoverCallback;
    }

    @Override
    public void run() {
        // Stays empty when the query returns no rows.
        String path = "";
        List list = DaoManager.getAlbumDao().getLocationAlbumDao().n()
                .a(LocationAlbumDao.Properties.HotelId.d(Integer.valueOf(0)),
                        PhotoDao.Properties.SortOrder.h(PhotoDaoUtil.FLAG_64))
                .b(PhotoDao.Properties.LastUpdateTime).d();
        // the cover is the photo at 20% of the ordered list
        if (list.size() >= 1)
            path = ((LocationAlbum) list.get(list.size() * 20 / 100)).getPhoto().getPath();
        
        Log.d("ArrangeServiceTransaction",
                "startLocationAlbumCover Uri: " + path);
        this.callback.postCoverUri(path);
        AlbumCoverManager.albumRunning.put(AlbumType.LocationAlbum, Boolean.valueOf(false));
        return;
    }
}
