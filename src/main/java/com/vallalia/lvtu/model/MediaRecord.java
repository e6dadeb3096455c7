/*
 * Plain holder for a media entry: an id, a file path, a title, added and modified times, an
 * activity link, a picture link and a start/end time pair, each set field by field with no checks.
 */
package com.vallalia.lvtu.model;

public class MediaRecord {
    private long id;
    private String path;
    private String title;
    
    private long dateAdded;
    private long dateModified;

    private String activityUrl;
    private String picUrl;
    private long startTime;
    private long endTime;

    public String getTitle() {
        return title;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * getUrl maps to activityUrl, while getUri and getImageUrl both return picUrl, so one
     * setPicUrl call changes both of them.
     */
    public String getUrl() {
        return activityUrl;
    }

    public String getUri() {
        return picUrl;
    }

    public String getImageUrl() {
        return picUrl;
    }
}
