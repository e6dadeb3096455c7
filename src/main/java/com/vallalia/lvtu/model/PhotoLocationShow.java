/*
 * Extends PhotoShow with a latitude and a longitude that are either set directly or filled from a
 * stored location blob.
 */
package com.vallalia.lvtu.model;

import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil.PhotoDaoInfo;
import com.renrelor.core.d.ParcelHelper;

public class PhotoLocationShow extends PhotoShow{

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    double latitude;
    double longitude;

    public void setLocationFromBytes(final byte[] locationBlob) {
        // A null or empty blob leaves both coordinates untouched; otherwise the blob goes to
        // ParcelHelper.a to obtain a PhotoDaoUtil.PhotoDaoInfo.
        if(locationBlob != null && locationBlob.length > 0)
        {
            PhotoDaoUtil.PhotoDaoInfo info = ParcelHelper.a(locationBlob, PhotoDaoUtil.PhotoDaoInfo.class);
            // A decoded value that is null or exactly zero leaves its field as it was, so zero is
            // never written over an earlier value.
            if(info.getLatitude() != null && info.getLatitude().doubleValue() != 0d)
                this.longitude = info.getLatitude().floatValue();
            if(info.getLongitude() != null && info.getLongitude().doubleValue() != 0d)
                this.latitude = info.getLongitude().floatValue();
        }
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
