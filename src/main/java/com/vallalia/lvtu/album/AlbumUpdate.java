/*
 * Holds an album's cover URI and whether it is still refreshing. The updaters change the
 * package-private fields in place on cached instances and send new instances to listeners.
 */
package com.vallalia.lvtu.album;

public class AlbumUpdate {
    boolean refreshing;

    String uri;

    AlbumType album;

    public AlbumUpdate(boolean refreshing, String paramCoverUri,
            AlbumType paramAlbumType) {
        this.refreshing = refreshing;
        this.uri = paramCoverUri;
        this.album = paramAlbumType;
        return;
    }

    public boolean isRefreshing() {
        return this.refreshing;
    }

    public String getUri() {
        return this.uri;
    }

    public AlbumType getAlbum() {
        return this.album;
    }
}
