/*
 * Holds one photo's metadata (paths, size in pixels and bytes, taken time, rotation, status, tag,
 * thumbnail bytes and sort order) and derives values from it. The year, month and day of the taken
 * time are read in local time, and the format is the file extension of the path. getId, getUri and
 * getTakenTime return the same fields as getPhotoId, getPath and getTakenAt.
 */
package com.vallalia.lvtu.dao;

import java.util.Calendar;

public class Photo {

    private Long photoId;
    private String path;
    private String thumbnailPath;
    private Integer width;
    private Integer height;
    private Integer size;
    /**
     * Milliseconds since the epoch, as passed to Calendar.setTimeInMillis in takenField. While it
     * is null, all three date getters return null.
     */
    private Long takenAt;
    private Integer rotation;
    private Integer status;
    private String tag;
    private byte[] thumbnail;
    /**
     * May be null in storage. getSortOrder turns null into 0 on first read.
     */
    private Long sortOrder;

    public Photo() {
    }

    /**
     * Only the id is set here. Every other field stays null, so getYear, getMonth, getDay and
     * getFormat all return null until the fields are filled.
     */
    public Photo(Long photoId) {
        this.photoId = photoId;
    }

    public Photo(Long photoId, String path, String thumbnailPath, Integer width, Integer height, Integer size, Long takenAt, Integer rotation, Integer status, String tag, byte[] thumbnail, Long sortOrder) {
        this.photoId = photoId;
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.width = width;
        this.height = height;
        this.size = size;
        this.takenAt = takenAt;
        this.rotation = rotation;
        this.status = status;
        this.tag = tag;
        this.thumbnail = thumbnail;
        this.sortOrder = sortOrder;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setWidth(Integer width) {
		this.width = width;
	}

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public void setPath(String path) {
		this.path = path;
	}

    public void setThumbnail(byte[] thumbnail) {
		this.thumbnail = thumbnail;
	}

    public String getPath() {
        return path;
    }

    public void setHeight(Integer height) {
		this.height = height;
	}

    public void setTakenAt(Long takenAt) {
		this.takenAt = takenAt;
	}

    public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setSize(Integer size) {
		this.size = size;
	}

    public void setSortOrder(Long sortOrder) {
		this.sortOrder = sortOrder;
	}

    public void setTag(String tag) {
		this.tag = tag;
	}

    public Integer getWidth() {
        return width;
    }

    public void setRotation(Integer rotation) {
		this.rotation = rotation;
	}

    public Integer getHeight() {
        return height;
    }

    public void setStatus(Integer status) {
		this.status = status;
	}

    public Integer getSize() {
        return size;
    }

    public Long getTakenAt() {
        return takenAt;
    }

    public Integer getRotation() {
        return rotation;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public Long getSortOrder() {
        // The 0 is written back into the field, so a read changes the object's state and later
        // reads see 0 rather than null.
        if(sortOrder == null) {
            sortOrder = 0L;
        }
        return sortOrder;
    }

    /** The media id, as getPhotoId. */
    public Long getId() {
        return photoId;
    }

    /** The content or file uri of the photo, as getPath. */
    public String getUri() {
        return path;
    }

    /** The taken time in milliseconds, as getTakenAt. */
    public Long getTakenTime() {
        return takenAt;
    }

    /**
     * Year, month (1-12) and day of the taken time in local time, null while it is unset. PhotoDao
     * stores them so that photos can be grouped by day.
     */
    public Integer getYear() {
        return takenField(Calendar.YEAR, 0);
    }

    public Integer getMonth() {
        // Calendar.MONTH counts from 0, so 1 is added. For example, a date in March reads 2 and
        // returns 3.
        return takenField(Calendar.MONTH, 1);
    }

    public Integer getDay() {
        return takenField(Calendar.DAY_OF_MONTH, 0);
    }

    /**
     * Shared by the three date getters. It returns null for an unset taken time. Otherwise it
     * reads the requested Calendar field and adds the offset: 1 for the month, 0 for the others.
     */
    private Integer takenField(int field, int add) {
        if (takenAt == null) {
            return null;
        }
        // Calendar.getInstance uses the device's default time zone, so the same takenAt can fall
        // on a different day when the zone changes.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(takenAt);
        return calendar.get(field) + add;
    }

    /**
     * The lower-case file extension of the path, e.g. "jpg", or null when the path has none.
     */
    public String getFormat() {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory name. For example, "/sd/v1.2/img" has
        // its last dot at 6 and its last slash at 8, so it yields null.
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return null;
        }
        // For example, "/sd/a.JPG" yields "jpg". A path ending in a dot yields an empty string,
        // not null. toLowerCase uses the default locale.
        return path.substring(dot + 1).toLowerCase();
    }

}
