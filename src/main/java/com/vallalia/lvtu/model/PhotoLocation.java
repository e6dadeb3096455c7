/*
 * Location record for a photo: setPath stores the name returned by getPhotoId, getPath returns the
 * longitude, getThumbnailPath the latitude and getWidth the timestamp.
 */
package com.vallalia.lvtu.model;

import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;

public class PhotoLocation {

    Double longitude;
    Double latitude;
    long timestamp;
    String name;
    private String label = "";

    public PhotoLocation() {
    }

    public String getPhotoId() {
        return this.name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPath(String path) {
        this.name = path;
    }

    public void setThumbnail(byte[] thumb) {
        // Passes non-empty bytes to ParcelHelper.a as a PhotoDaoInfo; coordinates are copied only
        // when the result exists and neither value is NaN as a float, otherwise earlier values,
        // null by default, are kept.
        if(thumb != null && thumb.length > 0) {
            PhotoDaoUtil.PhotoDaoInfo daoInfo = com.renrelor.core.d.ParcelHelper.a(thumb, PhotoDaoUtil.PhotoDaoInfo.class);
            if(daoInfo != null && !Float.isNaN(daoInfo.getLatitude().floatValue()) && !Float.isNaN(daoInfo.getLongitude().floatValue())) {
                this.latitude = daoInfo.getLatitude().doubleValue();
                this.longitude = daoInfo.getLongitude().doubleValue();
            }
        }

    }

    public Double getPath() {
        return this.longitude;
    }

    public Double getThumbnailPath() {
        return this.latitude;
    }

    public long getWidth() {
        return this.timestamp;
    }
}
