package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.protocol.PairCallback;

import java.util.Collection;
import java.util.List;

/**
 * Finishes one arranged batch; whichever batch is last to leave pendingTasks, on success or on
 * failure, starts the photo sync.
 */
class ArrangeStepCallback extends PairCallback<Collection<City>, Collection<LocationAlbum>> {

    final Collection batch;
    final ArrangeServiceTransaction owner;
    /**
     * Batches still waiting for a result; the callback that empties it starts the photo sync.
     */
    final List pendingTasks;

    ArrangeStepCallback(ArrangeServiceTransaction arrangeServiceTransaction, List list, Collection collection) {
        owner = arrangeServiceTransaction;
        pendingTasks = list;
        batch = collection;
    }

    /** Stores the arranged records; once no batch is pending, the photo sync task runs. */
    @Override
    protected void onPair(Collection<City> data, Collection<LocationAlbum> collection1) {
        Log.d("ArrangeServiceTransaction", "Working In: Arrange onCompleted");
        ArrangeDbHelper.deleteCacheRecords(data);
        ArrangeDbHelper.savePhotoRecords(batch, PhotoDaoUtil.FLAG_8);
        ArrangeDbHelper.saveAlbumPhotos(collection1);
        // The records above are written before this batch leaves the list, so a sync started here
        // runs after them.
        pendingTasks.remove(batch);
        if (pendingTasks.size() < 1) {
            owner.createFollowUpTask().run();
        }
    }

    @Override
    public void onFailure() {
        Log.e("ArrangeServiceTransaction", "Working In: Arrange onFailure");
        // As on success, the batch is saved, here with the NONE flag, before the sync can start.
        ArrangeDbHelper.savePhotoRecords(batch, PhotoDaoUtil.NONE);
        pendingTasks.remove(batch);
        if (pendingTasks.size() < 1) {
            owner.createFollowUpTask().run();
        }
    }
}
