/*
 * On the callback's Handler thread, stores the URI and clears refreshing on the cached location
 * AlbumUpdate, then calls saveCovers. It then sends a new non-refreshing AlbumUpdate to the
 * service's listener.
 */
package com.vallalia.lvtu.album;

class LocationAlbumUpdater extends AlbumCoverCallback {
    final MediaStatusListener statusListener;

    LocationAlbumUpdater(MediaStatusListener paramMediaStatusListener) {
        this.statusListener = paramMediaStatusListener;
        return;
    }

    @Override
    public void onCoverUri(String paramCoverUri) {
        AlbumUpdate localAlbumUpdate = (AlbumUpdate) this.statusListener.service.covers
                .get(AlbumType.LocationAlbum);
        localAlbumUpdate.uri = paramCoverUri;
        localAlbumUpdate.refreshing = false;
        this.statusListener.service.saveCovers();
        this.statusListener.service.listener.onAlbumUpdated(new AlbumUpdate(false, paramCoverUri,
                AlbumType.LocationAlbum));
        return;
    }
}
