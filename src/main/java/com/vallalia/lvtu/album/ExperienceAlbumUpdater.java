/*
 * Handles the experience album's cover URI on the callback's Handler thread. It writes the URI
 * into the service's cached AlbumUpdate, calls saveCovers before clearing the cached refreshing
 * flag, and then sends a new non-refreshing AlbumUpdate to the service's listener.
 */
package com.vallalia.lvtu.album;

class ExperienceAlbumUpdater extends AlbumCoverCallback {
    final MediaStatusListener statusListener;

    ExperienceAlbumUpdater(MediaStatusListener paramMediaStatusListener) {
        this.statusListener = paramMediaStatusListener;
        return;
    }

    @Override
    public void onCoverUri(String paramCoverUri) {
        AlbumUpdate localAlbumUpdate = (AlbumUpdate) this.statusListener.service.covers
                .get(AlbumType.ExperienceAlbum);
        localAlbumUpdate.uri = paramCoverUri;
        this.statusListener.service.saveCovers();
        localAlbumUpdate.refreshing = false;
        this.statusListener.service.listener.onAlbumUpdated(new AlbumUpdate(false, paramCoverUri,
                AlbumType.ExperienceAlbum));
        return;
    }
}
