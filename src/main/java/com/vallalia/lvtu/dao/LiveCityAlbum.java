/*
 * Links a live city id to a photo id as one album entry. It can be given a session, from which it
 * takes its LiveCityAlbumDao, and a Photo object whose id becomes photoId.
 */
package com.vallalia.lvtu.dao;

public class LiveCityAlbum {

    private Long liveCityId;
    private Long photoId;

    /** Used to resolve relations */
    private transient LvtuSession session;

    private transient LiveCityAlbumDao myDao;

    private Photo photo;
    private Long photo__resolvedKey;


    public LiveCityAlbum() {
    }

    public LiveCityAlbum(Long liveCityId, Long photoId) {
        this.liveCityId = liveCityId;
        this.photoId = photoId;
    }

    public Long getLiveCityId() {
        return liveCityId;
    }

    public void setSession(LvtuSession session) {
        this.session = session;
        // myDao follows the session: a null session leaves it null as well.
        myDao = session != null ? session.getLiveCityAlbumDao() : null;
    }

    public void setPhoto(Photo photo) {
        // Stores the photo, its id (or null for a null photo) as photoId, and that same id as the
        // resolved key, all under one lock so no reader sees them out of step.
        synchronized (this) {
            this.photo = photo;
            photoId = photo == null ? null : photo.getPhotoId();
            photo__resolvedKey = photoId;
        }
    }

    public void setLiveCityId(Long liveCityId) {
        this.liveCityId = liveCityId;
    }

    public Long getPhotoId() {
        return photoId;
    }

}
