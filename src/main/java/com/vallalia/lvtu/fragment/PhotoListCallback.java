/*
 * Receives the photo list result for TravelDetailFragment. A non-empty list is filtered to drop
 * photos flagged TYPE_TRIPLE, and the rest go to the handler in PhotoListRunnable; a null or empty
 * list posts EmptyPhotoListRunnable instead. Failures only print the stack trace and leave the
 * adapter as it is.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.model.TravelPhoto;

import java.util.ArrayList;
import java.util.List;

class PhotoListCallback implements com.renrelor.core.c.RequestResultCallback<List<TravelPhoto>> {
    final TravelDetailFragment fragment;

    PhotoListCallback(TravelDetailFragment owner) {
        fragment = owner;
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<List<TravelPhoto>> ae, com.renrelor.core.b.a_2 ex) {
        ex.printStackTrace();
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<List<TravelPhoto>> ae, List<TravelPhoto> photos) {
        if (photos != null && photos.size() != 0) {
            List<TravelPhoto> displayPhotos = new ArrayList<>();
            for (TravelPhoto photo : photos) {
                // Photos flagged TYPE_TRIPLE are kept out of the displayed list; for example 5
                // photos with 2 flagged display 3.
                if (!photo.hasFlag(TravelPhoto.TYPE_TRIPLE)) {
                    displayPhotos.add(photo);
                }
            }
            fragment.getHandler().post(new PhotoListRunnable(this, displayPhotos));

            // After the post, when the album reports a positive photo count, the album manager's
            // deletePhotos gets the full unfiltered list, flagged photos included.
            if (photos != null && fragment.album.getPhotoCount() > 0) {
                fragment.albumManager.deletePhotos(photos);
            }
        } else {
            fragment.getHandler().post(new EmptyPhotoListRunnable(this));
        }
    }

}
