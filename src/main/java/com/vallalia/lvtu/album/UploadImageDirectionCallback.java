/*
 * Reply handler for the direction upload. Only on success are the photos of the map passed to
 * ArrangeDbHelper.flagPhotos, which sets FLAG_4 on them; after a failure they stay unflagged. Both
 * paths then call runNext(0).
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.TaskCallback;

import java.util.Map;

class UploadImageDirectionCallback extends TaskCallback {

    final UploadImageDirectionRunnable parent;
    final Map photoMap;

    UploadImageDirectionCallback(UploadImageDirectionRunnable parent, Map photoMap) {
        this.parent = parent;
        this.photoMap = photoMap;
    }

    @Override
    public void onFailure() {
        Log.e("ArrangeServiceTransaction", "Working In: " + "uploadImageDirection onFailure " + "photoCount " + photoMap.size());
        parent.transaction.runNext(0);
    }

    @Override
    public void onExecute() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "uploadImageDirection onCompleted " + "photoCount " + photoMap.size());
        // The whole map is flagged, including photos whose EXIF data had no direction and so were
        // left out of the upload.
        ArrangeDbHelper.flagPhotos(photoMap.values());
        parent.transaction.runNext(0);
    }
}
