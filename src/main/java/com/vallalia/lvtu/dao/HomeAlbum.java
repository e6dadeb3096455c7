/*
 * Row pairing a photo id with a home album id. It has getters for both, a setter for photoId, a
 * setPhoto that stores a Photo under the entity lock, and setDaoSession, which attaches the row to
 * a LvtuSession and takes its HomeAlbumDao.
 */
package com.vallalia.lvtu.dao;

public class HomeAlbum {

    private Long photoId;
    /**
     * Has no setter of its own; it changes only through the constructor or setPhoto.
     */
    private Long homeAlbumId;

    private transient LvtuSession daoSession;
    private transient HomeAlbumDao homeAlbumDao;

    private Photo photo;
    private Long photoKey;

    public HomeAlbum() {
    }

    public HomeAlbum(Long photoId, Long homeAlbumId) {
        this.photoId = photoId;
        this.homeAlbumId = homeAlbumId;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public Long getHomeAlbumId() {
        return homeAlbumId;
    }

    /** Stores the photo's id in the second column. */
    public void setPhoto(Photo photo) {
        synchronized (this) {
            this.photo = photo;
            homeAlbumId = photo == null ? null : photo.getPhotoId();
            photoKey = homeAlbumId;
        }
    }

    public void setDaoSession(LvtuSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears homeAlbumDao.
        homeAlbumDao = daoSession != null ? daoSession.getHomeAlbumDao() : null;
    }

}
