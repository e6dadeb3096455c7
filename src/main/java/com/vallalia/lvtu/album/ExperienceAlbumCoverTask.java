/*
 * Chooses the experience album's cover from ExperienceRow results. Going through the rows, it
 * keeps the photo path of the row with the largest dateAdded, breaking ties by the larger sortKey,
 * among rows whose Photo exists and whose file is on disk. A row that is not beaten costs one
 * Photo lookup by id. The chosen path is posted to the callback and logged, or an empty string if
 * none is chosen, and then the ExperienceAlbum running flag is cleared.
 */
package com.vallalia.lvtu.album;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.vallalia.lvtu.dao.ExperienceDao;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import a.a.a.c.ad;
import a.a.a.g;
import a.a.a.h;
import a.a.a.n;

final class ExperienceAlbumCoverTask extends com.renrelor.core.a.BackgroundJob {
    final AlbumCoverCallback callback;

    ExperienceAlbumCoverTask(AlbumCoverCallback paramCoverCallback) {
        this.callback = paramCoverCallback;
    }

    @Override
    public void run() {
        List<n> localSelectColumns = new ArrayList<n>();
        localSelectColumns.add(ExperienceDao.Properties.Name);
        localSelectColumns.add(ExperienceDao.Properties.BeginTime);
        localSelectColumns.add(ExperienceDao.Properties.PhotoId);
        List<g> localSelectHolderJoinOrders = new ArrayList<g>();
        localSelectHolderJoinOrders.add(new h(null));

        // keep the newest row whose photo file exists; equal dates are decided by the sort key
        long bestSortKey = 0L;
        String coverPath = null;
        long bestDateAdded = 0L;
        // ExperienceCursorMapper turns each result row into an ExperienceRow.
        Iterator localIterator = DaoManager.getAlbumDao().getLocationAlbumDao().n()
                .a(ExperienceDao.Properties.BeginTime.c(Integer.valueOf(0))).a(ExperienceDao.Properties.BeginTime)
                .a(localSelectColumns, localSelectHolderJoinOrders)
                .a(new ExperienceCursorMapper(ExperienceAlbumCoverTask.this)).iterator();

        while (localIterator.hasNext()) {
            ExperienceRow experienceRow = (ExperienceRow) localIterator.next();
            // Until some cover is found, every row is tried. After that, a row is skipped when it
            // is older than the best, or equally old with a smaller sortKey. For example, with a
            // best of (dateAdded 100, sortKey 5), row (100, 4) is skipped, while rows (100, 5) and
            // (101, 0) are looked up.
            if (!TextUtils.isEmpty(coverPath)
                    && ((experienceRow.dateAdded < bestDateAdded)
                    || ((experienceRow.dateAdded == bestDateAdded) && (experienceRow.sortKey < bestSortKey)))) {
                continue;
            }
            Photo photo = (Photo) DaoManager.getAlbumDao().getPhotoDao()
                    .j()
                    .a(PhotoDao.Properties.Id.b(Long.valueOf(experienceRow.photoId)),
                            new ad[0]).g();
            // A row wins only if its Photo is found, has a non-empty path, and the file at that
            // URI's path exists. Otherwise the current best stays, so a missing file does not stop
            // older rows from being chosen.
            if ((photo != null) && (!TextUtils.isEmpty(photo.getPath())) && (new File(Uri.parse(photo.getPath()).getPath()).exists())) {
                bestSortKey = experienceRow.sortKey;
                coverPath = photo.getPath();
                bestDateAdded = experienceRow.dateAdded;
            }
        }

        // When no row qualifies, the callback still gets an empty string, not null.
        this.callback.postCoverUri(TextUtils.isEmpty(coverPath) ? ""
                : coverPath);
        Log.d(
                "ArrangeServiceTransaction",
                "startExperienceAlbumCover Uri: "
                        + (TextUtils.isEmpty(coverPath) ? ""
                                : coverPath));
        // Cleared only after posting, so any new experience load is refused until this point.
        AlbumCoverManager.albumRunning.put(AlbumType.ExperienceAlbum,
                Boolean.valueOf(false));
        return;
    }
}
