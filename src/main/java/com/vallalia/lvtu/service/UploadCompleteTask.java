/*
 * Runs on the main handler after the remote service reports two ids, and clears the progress
 * extra. Different ids cause the travel with newId to be loaded and synced as a one-album list
 * when found, and event 14 to be posted with both ids. Equal ids post event 16 with no data.
 */
package com.vallalia.lvtu.service;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Travel;
import com.vallalia.lvtu.model.TravelAlbum;

import java.util.ArrayList;
import java.util.List;

class UploadCompleteTask implements Runnable {
    final long oldId;
    final long newId;
    final UploadCallback callback;

    UploadCompleteTask(UploadCallback callback,
                       long oldId, long newId) {
        this.callback = callback;
        this.oldId = oldId;
        this.newId = newId;
    }

    @Override
    public void run() {
        LvtuApplication.getInstance().removeExtra("upload_statue");
        if (oldId != newId) {
            // Example: oldId 5 and newId 9 give the list [5, 9].
            List<Long> ids = new ArrayList<Long>();
            ids.add(oldId);
            ids.add(newId);
            Travel travel = DaoManager.getTravelDao().getTravelDao().load(newId);
            // When no travel is stored for newId, the sync is skipped but the event is still
            // posted.
            if (travel != null) {
                TravelAlbum album = new TravelAlbum(travel);
                List<TravelAlbum> albums = new ArrayList<TravelAlbum>();
                albums.add(album);
                LvtuApplication.getInstance().getSyncManager().getSyncHelper().syncAlbums(albums);
            }
            callback.service.photoUploader.postEvent(
                    (byte) 14,
                    (byte) 2,
                    ids);
        } else {
            callback.service.photoUploader.postEvent(
                    (byte) 16,
                    (byte) 2,
                    null);
        }
    }
}
