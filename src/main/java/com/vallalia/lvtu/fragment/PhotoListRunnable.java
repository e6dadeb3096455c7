/*
 * Replaces the TravelDetailFragment adapter contents with the filtered photos on the handler
 * thread.
 */
package com.vallalia.lvtu.fragment;

import java.util.List;

class PhotoListRunnable implements Runnable {
    final PhotoListCallback callback;
    final List photos;

    PhotoListRunnable(PhotoListCallback callback, List displayPhotos) {
        this.callback = callback;
        photos = displayPhotos;
    }

    @Override
    public void run() {
        // Returns early while the adapter is not yet built. Clearing before setPhotos keeps
        // earlier photos from mixing with the new list.
        if (callback.fragment.adapter == null || photos == null) {
            return;
        }

        callback.fragment.adapter.clear();
        callback.fragment.adapter.setPhotos(photos);
        callback.fragment.adapter.notifyDataSetChanged();
    }
}
