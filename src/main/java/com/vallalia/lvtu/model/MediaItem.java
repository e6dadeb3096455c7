/*
 * Adapts a Photo row into a media item by reusing Photo's columns: the key lives in the thumbnail
 * path, the shot time in takenAt, and an info block in the thumbnail bytes. Latitude and longitude
 * are read back out of those bytes on every call through readInfo, with nothing cached. The
 * LocalResource is held only in this object's field and touches no Photo setter.
 */
package com.vallalia.lvtu.model;

import com.renrelor.core.resource.model.LocalResource;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;

public class MediaItem extends Photo {
    
    LocalResource resource = null;
    
    public void setResource(LocalResource resource) {
        this.resource = resource;
    }

    public LocalResource getResource() {
        return resource;
    }

    /**
     * The photo key, kept in the thumbnail path as in the PHOTO table.
     */
    public String getKey() {
        return getThumbnailPath();
    }

    public void setValue(String key) {
        setThumbnailPath(key);
    }

    public Long getShotTime() {
        return getTakenAt();
    }

    public void setShotTime(Long shotTime) {
        setTakenAt(shotTime);
    }

    /**
     * The photo's info block (coordinates and time) as stored in the thumbnail bytes.
     */
    public void setData(byte[] data) {
        setThumbnail(data);
    }

    public Double getLatitude() {
        PhotoDaoUtil.PhotoDaoInfo info = readInfo();
        return info == null || info.getLatitude() == null ? null : Double.valueOf(info.getLatitude().doubleValue());
    }

    public Double getLongitude() {
        PhotoDaoUtil.PhotoDaoInfo info = readInfo();
        return info == null || info.getLongitude() == null ? null : Double.valueOf(info.getLongitude().doubleValue());
    }

    private PhotoDaoUtil.PhotoDaoInfo readInfo() {
        byte[] data = getThumbnail();
        // Null or empty bytes mean there is no info block, so both coordinate getters return null
        // without handing empty data to ParcelHelper.
        if (data == null || data.length == 0) {
            return null;
        }
        return com.renrelor.core.d.ParcelHelper.a(data, PhotoDaoUtil.PhotoDaoInfo.class);
    }
}
