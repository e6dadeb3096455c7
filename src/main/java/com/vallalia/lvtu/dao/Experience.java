/*
 * Experience entity: a named span from startTime to endTime with a rating, a cover photo id and a
 * byte blob. getDestinations reads that blob back as an Android Parcel. setPhoto keeps photoId
 * equal to the id of the Photo object it is given. setDaoSession attaches the entity to a
 * LvtuSession and takes its ExperienceDao.
 */
package com.vallalia.lvtu.dao;

import android.os.Parcel;

public class Experience {

    private Long id;
    private String name;
    private Long photoId;
    private Long startTime;
    private Long endTime;
    private Long rating;
    /**
     * getDestinations unmarshalls these bytes, so they are expected to hold marshalled Parcel
     * data.
     */
    private byte[] thumbnail;

    private transient LvtuSession daoSession;
    private transient ExperienceDao experienceDao;

    /**
     * photoKey records the id the held photo was set for, kept equal to photoId by setPhoto.
     */
    private Photo photo;
    private Long photoKey;

    public Experience() {
    }

    public Experience(Long id, String name, Long photoId, Long startTime, Long endTime, Long rating, byte[] thumbnail) {
        this.id = id;
        this.name = name;
        this.photoId = photoId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.rating = rating;
        this.thumbnail = thumbnail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getRating() {
        return rating;
    }

    public void setRating(Long rating) {
        this.rating = rating;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * The destination list kept in the thumbnail bytes, as a Parcel positioned at its start (empty
     * when there are no bytes). The caller reads it and may recycle it.
     */
    public Parcel getDestinations() {
        // Parcel.obtain hands out a pooled Parcel, so recycling it after reading returns it to the
        // pool.
        Parcel parcel = Parcel.obtain();
        if (thumbnail != null) {
            parcel.unmarshall(thumbnail, 0, thumbnail.length);
        }
        // unmarshall leaves the position after the copied bytes, so without this rewind reads
        // would start past the data.
        parcel.setDataPosition(0);
        return parcel;
    }

    public void setPhoto(Photo photo) {
        synchronized (this) {
            this.photo = photo;
            // The id comes from Photo.getPhotoId(); a null photo clears photoId and photoKey.
            photoId = photo == null ? null : photo.getPhotoId();
            photoKey = photoId;
        }
    }

    public void setDaoSession(LvtuSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity and clears experienceDao.
        experienceDao = daoSession != null ? daoSession.getExperienceDao() : null;
    }

}
