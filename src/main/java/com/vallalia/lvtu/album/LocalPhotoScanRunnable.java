/*
 * Scans the device media store for images, matches them against stored photo rows, and sends what
 * remains for locating in day groups. Up to three queries fill one map keyed by an int id:
 * folder-name matches, then JPEGs at least 480 by 480 on SDK versions above 16, and all images
 * only when those found nothing. After ArrangeDbHelper.syncPhotoRecords trims the map, the
 * remaining entries are sorted, grouped by day and sent through the transaction, together with the
 * keys of photos no longer on the device. If there is nothing to send, the queue moves on with
 * runNext(2).
 */
package com.vallalia.lvtu.album;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.b.spacefit.PhotoKeyCache;
import com.vallalia.lvtu.model.LocalPhoto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class LocalPhotoScanRunnable implements Runnable {

    final ArrangeServiceTransaction transaction;

    LocalPhotoScanRunnable(ArrangeServiceTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void run() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "Arrange");

        transaction.startTime = System.currentTimeMillis();
        LvtuApplication.getInstance().clearUserToken();

        HashMap<Integer, LocalPhoto> loadedKeys = new HashMap<Integer, LocalPhoto>();
        // Bucket names are lower-cased and compared with six folder names. All six placeholders
        // are filled from the same column through %1$s.
        MediaQueryUtil.loadImages(MediaQueryUtil.queryImages(String.format("LOWER(%1$s)=? or LOWER(%1$s)= ? or LOWER(%1$s)= ? or LOWER(%1$s)= ? or LOWER(%1$s)= ? or LOWER(%1$s)= ?", MediaStore.Images.Media.BUCKET_DISPLAY_NAME), new String[]{"camera", "100media", "100andro", "media", "pictures", "mtxx"}), loadedKeys);

        if (Build.VERSION.SDK_INT > 16) {
            MediaQueryUtil.loadImages(MediaQueryUtil.queryImages(String.format(MediaStore.Images.Media.MIME_TYPE + "=\"image/jpeg\" and " + MediaStore.Images.Media.WIDTH + " >= 480 and " + MediaStore.Images.Media.HEIGHT + " >= 480"), new String[0]), loadedKeys);
        }


        if (loadedKeys.size() < 1) {
            // Fallback with no selection at all, used only when the earlier queries loaded
            // nothing.
            MediaQueryUtil.loadImages(MediaQueryUtil.queryImages(null, null), loadedKeys);
        }

        PhotoKeyCache.getInstance().saveToDatabase();
        Log.d("ArrangeServiceTransaction", "Working In: " + "Arrange LocalPhoto Done " + "Total:" + loadedKeys.size());

        // localCount is taken before syncPhotoRecords removes entries, so it counts every image
        // that the queries loaded.
        transaction.localCount = loadedKeys.size();

        // syncPhotoRecords edits loadedKeys in place, so from here on the map holds only the
        // entries still to be located.
        final List<Photo> deletedLocalPhotos = ArrangeDbHelper.syncPhotoRecords(loadedKeys);
        final List<LocalPhoto> timeSortPhotoDaoList = new ArrayList<LocalPhoto>(loadedKeys.values());
        // PhotoTimeComparator orders by the status field, ascending.
        Collections.sort(timeSortPhotoDaoList, new PhotoTimeComparator(this));

        // Nothing left to locate and nothing removed: the queue skips ahead with runNext(2)
        // without sending anything.
        if (timeSortPhotoDaoList.size() < 1 && deletedLocalPhotos.size() < 1) {
            transaction.runNext(2);
        } else {
            final Collection<String> deletedKeys = new ArrayList<String>();
            for (Photo remove : deletedLocalPhotos) {
                deletedKeys.add(PhotoKeyCache.getInstance().getPhotoKey(remove.getPhotoId().intValue()));
            }

            final Map<String, Long> keyMap = new HashMap<String, Long>();
            for (LocalPhoto mkey : timeSortPhotoDaoList) {
                // Each entry's path is overwritten with its photo key, and keyMap maps that key
                // back to the getAddedAt id.
                mkey.path = PhotoKeyCache.getInstance().getPhotoKey((int) mkey.getAddedAt());
                keyMap.put(mkey.path, mkey.getAddedAt());
            }

            List<List<LocalPhoto>> localPhotosGroup = PhotoGrouper.groupByDay(timeSortPhotoDaoList);

            final String uuid = UUID.randomUUID().toString();
            // A fresh UUID without hyphens names this locate task and is shared by every group
            // sent below.
            transaction.taskId = uuid.replace("-", "");
            // totalCount is the sum of the group sizes; for example, groups of 4, 10 and 1 give
            // 15.
            transaction.totalCount = 0;
            for (List<LocalPhoto> group : localPhotosGroup) {
                transaction.totalCount += group.size();
            }

            // If grouping yields no groups, the deleted keys are not sent either and the queue
            // moves on.
            if (localPhotosGroup.size() < 1) {
                transaction.runNext(2);
            } else {
                for (List<LocalPhoto> localPhotos : localPhotosGroup) {
                    transaction.sendBatchLocate(transaction.taskId, localPhotos, keyMap, deletedKeys, localPhotosGroup);
                    // deletedKeys was built from this list earlier, so clearing the list does not
                    // change what each group sends.
                    deletedLocalPhotos.clear();
                }

                // Decodes only the image bounds, so no pixels are loaded. The height goes into the
                // media type and the width into the flags; savePhotoRecords later copies these
                // into rotation and status. The values are set after the groups were handed to
                // sendBatchLocate.
                for (LocalPhoto value : loadedKeys.values()) {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(value.resource.getUri().getPath(), options);
                    value.setMediaType(options.outHeight);
                    value.setFlags(options.outWidth);
                }

                Log.d("ArrangeServiceTransaction", "Working In: " + "Arrange LocalPhoto WaitAsyncResult");
            }
        }
    }
}
