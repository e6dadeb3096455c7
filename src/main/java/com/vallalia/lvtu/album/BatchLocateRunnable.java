/*
 * Sends the photo keys of the queried location albums to the server in batches of at most 300 and
 * collects the replies through BatchLocateCallback. An empty query result goes straight to the
 * result-post task. Otherwise every batch is sent, and the last reply to arrive triggers the post.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.b.spacefit.PhotoKeyCache;
import com.vallalia.lvtu.protocol.ProtocolApi;

import a.a.a.c.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BatchLocateRunnable implements Runnable {

    final ArrangeServiceTransaction transaction;
    final boolean forceFullScan;

    BatchLocateRunnable(ArrangeServiceTransaction transaction, boolean forceFullScan) {
        this.transaction = transaction;
        this.forceFullScan = forceFullScan;
    }

    @Override
    public void run() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "postBatchLocate");
        // The player id is used only when forceFullScan is set; otherwise 0 makes queryAlbumPhotos
        // leave out the HotelId condition.
        final long flag = forceFullScan ? LvtuApplication.getInstance().getPlayer().getId() : 0;
        transaction.newLocalIds.clear();
        transaction.existingLocalIds.clear();

        final u<LocationAlbum> albumList = ArrangeDbHelper.queryAlbumPhotos(flag);
        if (albumList.size() < 1) {
            Log.d("ArrangeServiceTransaction", "Working In: " + "postBatchLocate onCompleted");
            transaction.createPostBatchLocateResultTask().run();
        } else {
            final Map<String, Long> keyMap = new HashMap<String, Long>();
            final ArrayList<List<String>> dailyKeys = new ArrayList<List<String>>();
            List<String> singleDayKeys = null;
            for (LocationAlbum lat : albumList) {
                if (singleDayKeys == null) {
                    singleDayKeys = new ArrayList<String>();
                }

                // 每批最多提交300个照片键
                if (singleDayKeys.size() >= 300) {
                    dailyKeys.add(singleDayKeys);
                    singleDayKeys = new ArrayList<String>();
                }

                final String key = PhotoKeyCache.getInstance().getPhotoKey(lat.getPhotoId().intValue());
                singleDayKeys.add(key);
                // keyMap is shared by all batches and maps each key back to its photo id.
                keyMap.put(key, lat.getPhotoId());
            }

            // Adds the final partial batch; for example, 650 albums give batches of 300, 300 and
            // 50.
            if (singleDayKeys != null && singleDayKeys.size() > 0) {
                dailyKeys.add(singleDayKeys);
            }

            // The query result is closed only after all of its keys have been copied out.
            albumList.close();

            // Each callback holds the shared dailyKeys list and its own batch, and removes that
            // batch when its reply arrives.
            for (List<String> oneDay : dailyKeys) {
                ProtocolApi.syncPhotoKeys(oneDay, keyMap, new BatchLocateCallback(this, dailyKeys, oneDay));
            }
        }

    }
}
