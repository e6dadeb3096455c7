/*
 * Album kinds. Every type except None keys a flag in AlbumCoverManager.albumRunning.
 */
package com.vallalia.lvtu.album;

public enum AlbumType {
    None, TimeAlbum, LocationAlbum, ExperienceAlbum, FacingShotAlbum, MovieAlbum, TravelAlbum;
}
