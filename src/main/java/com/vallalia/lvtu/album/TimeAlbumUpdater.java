/*
 * On the callback's Handler thread, clears refreshing and stores the URI on the cached time
 * AlbumUpdate, then calls saveCovers. It then sends a new non-refreshing AlbumUpdate to the
 * service's listener.
 */
package com.vallalia.lvtu.album;

class TimeAlbumUpdater extends AlbumCoverCallback {
    final MediaStatusListener statusListener;

    TimeAlbumUpdater(MediaStatusListener paramMediaStatusListener) {
        this.statusListener = paramMediaStatusListener;
        return;
    }

    @Override
    public void onCoverUri(String paramCoverUri) {
        AlbumUpdate localAlbumUpdate = (AlbumUpdate) this.statusListener.service.covers
                .get(AlbumType.TimeAlbum);
        localAlbumUpdate.refreshing = false;
        localAlbumUpdate.uri = paramCoverUri;
        this.statusListener.service.saveCovers();
        this.statusListener.service.listener.onAlbumUpdated(new AlbumUpdate(false, paramCoverUri,
                AlbumType.TimeAlbum));
        return;
    }
}
