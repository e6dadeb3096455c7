/*
 * Reply handler for one batch of photo keys sent by BatchLocateRunnable. All batches of a run
 * share one pendingBatches list, and each reply, success or failure, removes its own batch. The
 * reply that leaves the list empty runs the result-post task directly. On data, it also merges the
 * returned id lists and album count into the transaction and passes stale cities, stale places and
 * updated albums to ArrangeDbHelper.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.Place;
import com.vallalia.lvtu.protocol.DataCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class BatchLocateCallback extends DataCallback {

    final BatchLocateRunnable locator;
    final ArrayList pendingBatches;
    final List currentBatch;

    BatchLocateCallback(BatchLocateRunnable locator, ArrayList pendingBatches, List currentBatch) {
        this.locator = locator;
        this.pendingBatches = pendingBatches;
        this.currentBatch = currentBatch;
    }

    @Override
    protected void onData(List<City> oldCities, List<Place> oldPlaceList, Collection<LocationAlbum> updateAlbums, List<Long> exsitingKeys, List<Long> newKeys) {
        // The sets were cleared when BatchLocateRunnable.run began, so they collect ids across all
        // batches of one run.
        locator.transaction.newLocalIds.addAll(newKeys);
        locator.transaction.existingLocalIds.addAll(exsitingKeys);
        locator.transaction.processedCount += updateAlbums.size();
        ArrangeDbHelper.deleteCacheRecords(oldCities);
        ArrangeDbHelper.deleteLocateRecords(oldPlaceList);
        ArrangeDbHelper.saveAlbumPhotos(updateAlbums);
        Log.d("ArrangeServiceTransaction", "Working In: " + "postBatchLocate onCompleted");
        // ArrayList.remove(Object) removes the first element equal to currentBatch, which is this
        // reply's own key list.
        pendingBatches.remove(currentBatch);
        if (pendingBatches.size() < 1) {
            locator.transaction.createPostBatchLocateResultTask().run();
        }

    }

    @Override
    public void onFailure() {
        Log.e("ArrangeServiceTransaction", "Working In: " + "postBatchLocate onFailure");
        pendingBatches.remove(currentBatch);
        if (pendingBatches.size() < 1) {
            locator.transaction.createPostBatchLocateResultTask().run();
        }
    }

}
