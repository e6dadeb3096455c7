/*
 * Uploads a surround photo. Image size, exif text, shot time, address id, key and optional
 * coordinates are set on a post, which is uploaded with the image stream under a random file name.
 * The task callback receives the outcome, or fail() on onFailure.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.common.FileNames;

import java.io.InputStream;
import java.util.Date;
import java.util.UUID;

final class UploadSurroundTask extends ObjectCallback<String> {

    final TaskCallback callback;

    final String otherInfo;

    final int length;

    final int width;

    final String exif;

    final Date shotTime;

    final long addressId;

    final String key;

    final float[] location;

    final InputStream stream;

    UploadSurroundTask(TaskCallback cb, String otherInfo, int length, int width, String exif,
            Date shotTime, long addressId, String key, float[] loc, InputStream stream) {
        callback = cb;
        this.otherInfo = otherInfo;
        this.length = length;
        this.width = width;
        this.exif = exif;
        this.shotTime = shotTime;
        this.addressId = addressId;
        this.key = key;
        this.location = loc;
        this.stream = stream;
    }

    @Override
    protected void onSuccess(String u) {
        ApiPost.UploadSurroundPost p = new ApiPost.UploadSurroundPost();
        p.setOtherInfo(otherInfo);
        p.setUserId(u);
        p.setLength(length);
        p.setWidth(width);
        p.setExif(new ApiPost.Exif(exif));
        p.setShotTime(shotTime);
        p.setAddressId(addressId);
        p.setDataType(1);
        p.setKey(key);
        // location needs at least two entries, latitude at index 0 and longitude at 1. Coordinates
        // are sent only when both are non-zero, so (0, 30.5) sends none.
        if (location[0] != 0 && location[1] != 0) {
            p.setLatitude(String.valueOf(location[0]));
            p.setLongitude(String.valueOf(location[1]));
        }

        // A random 32-hex-digit name with .jpg keeps upload file names distinct.
        String n = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        ApiRequests.uploadStream(p, stream, FileNames.defaultFileName, n,
                ApiEndpoint.POST_SURROUND_PIC, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
