/*
 * Reads the image direction from the EXIF data of each photo returned by
 * ArrangeDbHelper.queryPhotoMap, then uploads pairs of photo id and direction. With no photos, the
 * queue moves on at once; otherwise UploadImageDirectionCallback moves it on when the upload
 * replies.
 */
package com.vallalia.lvtu.album;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.photograph.ExifHelper;
import com.vallalia.lvtu.protocol.ProtocolApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

class UploadImageDirectionRunnable implements Runnable {

    final ArrangeServiceTransaction transaction;

    UploadImageDirectionRunnable(ArrangeServiceTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void run() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "uploadImageDirection");
        final Map<Long, Photo> allPhotos = ArrangeDbHelper.queryPhotoMap();

        if (allPhotos.size() <= 0) {
            Log.d("ArrangeServiceTransaction", "Working In: " + "uploadImageDirection onCompleted " + "photoCount " + allPhotos.size());
            transaction.runNext(0);
        } else {
            Collection<Pair<String, Pair<String, Double>>> locationSet = new ArrayList<Pair<String, Pair<String, Double>>>();

            for (Map.Entry<Long, Photo> entry : allPhotos.entrySet()) {
                // Stored paths are URI strings, since savePhotoRecords writes the URI, so they are
                // parsed back into a file path for ExifHelper.
                final ExifHelper exif = new ExifHelper(Uri.parse(entry.getValue().getPath()).getPath());
                final Pair<String, Double> locationPair = exif.getImageDirection();

                // Photos without a direction are left out of locationSet but stay in allPhotos, so
                // the callback still flags them. If no photo has a direction, an empty collection
                // is still uploaded.
                if (locationPair != null) {
                    locationSet.add(new Pair<String, Pair<String, Double>>(entry.getKey().toString(), locationPair));
                }
            }

            ProtocolApi.uploadLocations(locationSet, new UploadImageDirectionCallback(this, allPhotos));
        }
    }
}
