/*
 * Mutable summary of one day's media: counts, total size, time bounds, display texts and a map of
 * PhotoShow entries keyed by string. Values come in through setters and are read back through
 * getters; formatDate renders the separate dayMillis field, not startTime, as a zero-padded local
 * date.
 */
package com.vallalia.lvtu.model;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DayPhotos {
    int photoCount;
    int count;
    int videoCount;
    long totalSize;
    long startTime;
    long endTime;
    String title;
    String subtitle;
    long lastTime;
    /**
     * Starts as an empty HashMap so getPhotos gives a usable map before setPhotos; setPhotos swaps
     * in the caller's map, so what is returned afterwards is whatever was passed, possibly null.
     */
    Map<String, PhotoShow> photos = new HashMap<>();
    int sortIndex;
    long dayMillis;
    int recordId;

    public DayPhotos() {
    }

    /**
     * Returns the live map, so additions made through it change this day's contents directly.
     */
    public Map<String, PhotoShow> getPhotos() {
        return this.photos;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    /**
     * Returns recordId as set by setRecordId; it is 0 until set.
     */
    public int getId() {
        return this.recordId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setPhotos(Map<String, PhotoShow> photos) {
        this.photos = photos;
    }


    public long getStartTime() {
        return this.startTime;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }


    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCount() {
        return this.count;
    }


    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }


    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return this.title;
    }


    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }


    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Declared after the setter that writes it; Java field order does not matter for access, so
     * setUpdatedAt compiles as is.
     */
    long updatedAt;

    public String getSubtitle() {
        return this.subtitle;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    /**
     * Same padding as DateRecord.formatDate: month 9, day 10 takes the second branch and gives
     * year年09月10日.
     */
    public String formatDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.dayMillis);
        return calendar.get(2) + 1 > 9 && calendar.get(5) > 9 ?
                calendar.get(1) + "年" + (calendar.get(2) + 1) + "月" + calendar.get(5) + "日" :
                (calendar.get(2) + 1 <= 9 && calendar.get(5) > 9 ?
                        calendar.get(1) + "年0" + (calendar.get(2) + 1) + "月" + calendar.get(5) + "日" :
                        (calendar.get(2) + 1 > 9 && calendar.get(5) <= 9 ?
                                calendar.get(1) + "年" + (calendar.get(2) + 1) + "月0" + calendar.get(5) + "日" :
                                calendar.get(1) + "年0" + (calendar.get(2) + 1) + "月0" + calendar.get(5) + "日"));
    }

}
