/*
 * Reports whether a photo file contains at least one face. It runs Android's FaceDetector on a
 * bitmap that PhotoUtils.decodeSampledBitmap decodes with argument 8.
 */
package com.vallalia.lvtu.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.FaceDetector;
import android.net.Uri;

import com.vallalia.lvtu.photograph.PhotoUtils;

class FaceDetectHelper {
    private static int maxFaces = 1;

    static boolean hasFace(Uri photoUri) {
        boolean hasFace = false;
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        // This first pass fills in only the dimensions and decodes no pixels.
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoUri.getPath(), localOptions);
        // Images of 2097152 pixels or more are never scanned and return false. For example, 2048 x
        // 1024 equals that value and is not below it. A decode error sets both sizes to -1, giving
        // 1, so that case goes on to the sampled decode.
        if (localOptions.outWidth * localOptions.outHeight < 2097152) {
            Bitmap localBitmap = PhotoUtils.decodeSampledBitmap(
                    photoUri.getPath(), 8);
            if (localBitmap != null) {
                FaceDetector.Face[] localFaces = new FaceDetector.Face[maxFaces];
                int faceCount = new FaceDetector(localBitmap.getWidth(),
                        localBitmap.getHeight(), maxFaces).findFaces(
                        localBitmap, localFaces);
                // Recycled as soon as detection ends, since only the face count is kept.
                localBitmap.recycle();
                if (faceCount <= 0)
                    return false;

                hasFace = true;
            }
        }
        return hasFace;
    }
}
