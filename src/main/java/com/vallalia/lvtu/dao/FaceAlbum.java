/*
 * Row pairing a photo id with a face album id. setPhoto stores a Photo and copies its getPhotoId()
 * into photoId and photoKey under the entity lock, and setDaoSession attaches the row to a
 * LvtuSession and takes its FaceAlbumDao.
 */
package com.vallalia.lvtu.dao;

public class FaceAlbum {

    private Long photoId;
    private Long faceAlbumId;

    private transient LvtuSession daoSession;
    private transient FaceAlbumDao faceAlbumDao;

    private Photo photo;
    private Long photoKey;

    public FaceAlbum() {
    }

    public FaceAlbum(Long photoId, Long faceAlbumId) {
        this.photoId = photoId;
        this.faceAlbumId = faceAlbumId;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public Long getFaceAlbumId() {
        return faceAlbumId;
    }

    public void setPhoto(Photo photo) {
        synchronized (this) {
            this.photo = photo;
            photoId = photo == null ? null : photo.getPhotoId();
            photoKey = photoId;
        }
    }

    public void setDaoSession(LvtuSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears faceAlbumDao, leaving the row detached.
        faceAlbumDao = daoSession != null ? daoSession.getFaceAlbumDao() : null;
    }

}
