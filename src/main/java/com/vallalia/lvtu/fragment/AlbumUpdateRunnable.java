/*
 * Applies an updated album posted from the fragment's event callback. When its name matches the
 * name of the album on screen, it replaces that album and refreshes the adapter.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.model.TravelAlbum;

class AlbumUpdateRunnable implements Runnable {

    final TravelDetailFragment fragment;
    final Object album;

    AlbumUpdateRunnable(TravelDetailFragment fragment, Object album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public void run() {
        if (fragment.album.getName().equals(((TravelAlbum) album).getName())) {
            fragment.album = (TravelAlbum) album;
            fragment.adapter.setAlbum(fragment.album);
            fragment.adapter.notifyDataSetChanged();
        }
        // Photos are reloaded on every run, whether or not the names matched, using whichever
        // album is current after the check.
        fragment.albumManager.loadPhotos(fragment.album.getId(), fragment.albumObserver);
    }
}
