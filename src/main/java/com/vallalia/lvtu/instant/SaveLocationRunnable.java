/*
 * Completes CameraActivity after a photo. When a location is known, it writes that location into
 * the photo's EXIF if the file has no coordinates, then asks the media scanner to rescan the
 * photo. It then returns photoUri with RESULT_OK and finishes.
 */
package com.vallalia.lvtu.instant;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

class SaveLocationRunnable implements Runnable {

    final CameraActivity activity;

    SaveLocationRunnable(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.locationInfo != null) {

            try {
                ExifInterface ei = new ExifInterface(activity.photoFile.getPath());

                float[] latlng = new float[2];
                // getLatLong leaves the zeroed array untouched when the file has no GPS tags, so
                // exactly 0,0 counts as missing; a photo whose EXIF says latitude 0.0, longitude
                // 0.0 is overwritten too.
                ei.getLatLong(latlng);
                Log.d("Earth", "Location not null");
                if (latlng[0] == 0.0f
                        && latlng[1] == 0.0f
                        && activity.locationInfo != null
                        ) {
                    Log.d("Earth", "Location wirte " + activity.locationInfo.latitude + " " + activity.locationInfo.longitude);
                    activity.writeGpsInfo(activity.photoFile.getPath(),
                            activity.locationInfo.latitude,
                            activity.locationInfo.longitude
                    );
                } else {
                    Log.d("Earth", "Exif has " + latlng[1] + " " + latlng[0]);
                }
                activity.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        activity.photoUri
                ));
            } catch (IOException e) {

            }
        } else {
            Log.d("Earth", "Location null");
        }
        // Reached after either branch, including an IOException that skipped the EXIF step and the
        // scan, so the caller still receives photoUri.
        Intent i = new Intent();
        i.setData(activity.photoUri);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
