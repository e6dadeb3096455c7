/*
 * Runs on the fragment's handler after an album id changes. If the album on screen has the old id,
 * it is replaced with the stored record for the new id. The adapter is then rebound and the photos
 * are reloaded.
 */
package com.vallalia.lvtu.fragment;

import android.util.Log;

import com.vallalia.lvtu.dao.Travel;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.model.TravelAlbum;

import java.util.List;

class AlbumChangedRunnable implements Runnable {

    final TravelDetailFragment fragment;
    final Object ids;

    AlbumChangedRunnable(TravelDetailFragment fragment, Object ids) {
        this.fragment = fragment;
        this.ids = ids;
    }

    @Override
    public void run() {
        // element 0 holds the old album id, element 1 the new one
        List<Long> ids = ((List<Long>) this.ids);
        Log.i("onNotify", "old=" + ids.get(0) + " new=" + ids.get(1));
        // The ids are boxed Longs compared with equals. For example, with ids [-5, 42] and an
        // album on screen with id -5, record 42 is loaded; an album with any other id is left
        // alone.
        if (fragment.album != null && fragment.album.getId().equals(ids.get(0))) {
            fragment.album = new TravelAlbum((Travel) DaoManager.getTravelDao().getTravelDao().load(ids.get(1)));
            fragment.adapter.setAlbum(fragment.album);
            fragment.adapter.notifyDataSetChanged();
            fragment.albumManager.loadPhotos(fragment.album.getId(), fragment.albumObserver);
        }
    }
}
