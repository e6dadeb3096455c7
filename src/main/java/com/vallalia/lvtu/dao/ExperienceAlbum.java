/*
 * Link row pairing an experience id with a photo id. The ids have getters only and change through
 * the constructor or through setExperience and setPhoto, which store the given object and copy its
 * id, or null, into the matching id and key fields under this entity's lock.
 */
package com.vallalia.lvtu.dao;

public class ExperienceAlbum {

    private Long experienceId;
    private Long photoId;

    private transient LvtuSession daoSession;
    private transient ExperienceAlbumDao experienceAlbumDao;

    private Experience experience;
    private Long experienceKey;
    private Photo photo;
    private Long photoKey;

    public ExperienceAlbum() {
    }

    public ExperienceAlbum(Long experienceId, Long photoId) {
        this.experienceId = experienceId;
        this.photoId = photoId;
    }

    public Long getExperienceId() {
        return experienceId;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setExperience(Experience experience) {
        synchronized (this) {
            this.experience = experience;
            // For example, an experience whose getId() returns 3 sets both experienceId and
            // experienceKey to 3.
            experienceId = experience == null ? null : experience.getId();
            experienceKey = experienceId;
        }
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
        // A null session also clears experienceAlbumDao.
        experienceAlbumDao = daoSession != null ? daoSession.getExperienceAlbumDao() : null;
    }

}
