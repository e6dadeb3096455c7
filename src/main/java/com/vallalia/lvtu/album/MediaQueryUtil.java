/*
 * Reads images on external storage from the MediaStore and turns each usable row into a LocalPhoto
 * keyed by its MediaStore id. queryImages returns a cursor of id, file path and bucket name for a
 * selection the caller gives. loadImages uses up and closes that cursor, fills the map, and stores
 * the last visited id in the global setting. hasFlag tests bit masks.
 */
package com.vallalia.lvtu.album;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.model.LocalPhoto;
import com.vallalia.lvtu.photograph.ExifHelper;
import com.renrelor.core.resource.model.LocalResource;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class MediaQueryUtil {
    public MediaQueryUtil() {
    }

    /**
     * The clause and its arguments go to ContentResolver.query as selection and selection args. No
     * sort order is given, so rows come in the provider's order, and the result may be null.
     */
    public static Cursor queryImages(String whereClause, String[] whereArgs) {
        ContentResolver contentReslover = LvtuApplication.getInstance()
                .getContentResolver();
        String[] columns = new String[] { "_id", "_data",
                "bucket_display_name" };

        return contentReslover.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                whereClause, whereArgs, null);
    }

    /**
     * Any non-null cursor is closed, including an empty one. A null or empty cursor leaves the map
     * and the stored id unchanged. A row whose id is already a key replaces the earlier
     * LocalPhoto.
     */
    public static void loadImages(Cursor cursor,
            HashMap<Integer, LocalPhoto> localPhotos) {

        if (cursor != null) {

            if (cursor.moveToFirst()) {

                // Indexes are looked up once. The cursor must contain _id, _data and
                // bucket_display_name, as the one from queryImages does.
                int idIndex = cursor.getColumnIndex("_id");

                int fileNameIndex = cursor.getColumnIndex("_data");

                int bucketIndex = cursor
                        .getColumnIndex("bucket_display_name");
                int imageId;
                do {

                    imageId = cursor.getInt(idIndex);

                    String fileName = cursor.getString(fileNameIndex);
                    String bucketName = cursor.getString(bucketIndex);

                    String suffix = com.renrelor.core.d.FileHelper.a(fileName);
                    // A row is skipped when suffix is empty or equals webp, ico or icon, ignoring
                    // case.
                    if ((!suffix.isEmpty())
                            && (!suffix.equalsIgnoreCase("webp"))
                            && (!suffix.equalsIgnoreCase("ico"))
                            && (!suffix.equalsIgnoreCase("icon"))) {

                        File file = new File(fileName);
                        // A missing file also has length 0, so it is skipped here together with
                        // empty files.
                        if (file.length() >= 1) {
                            ExifHelper params = new ExifHelper(fileName);
                            // The date taken starts as the file's modification time. It is
                            // replaced only when the EXIF DateTime parses with the pattern below
                            // in the default time zone.
                            long dateTaken = file.lastModified();

                            String datetime = params
                                    .getExifValue("DateTime");
                            if (datetime != null) {
                                ParsePosition pos = new ParsePosition(0);
                                try {
                                    // 设置要读取的时间字符串格式
                                    SimpleDateFormat sdf = new SimpleDateFormat(
                                            "yyyy:MM:dd HH:mm:ss");
                                    // 设置时区
                                    sdf.setTimeZone(TimeZone.getDefault());
                                    // With a ParsePosition, bad text makes parse return null
                                    // instead of throwing, so the file time is kept.
                                    Date dt = sdf.parse(datetime, pos);
                                    if (dt != null)
                                        dateTaken = dt.getTime();
                                } catch (IllegalArgumentException ae) {
                                }

                            }
                            // Year, month and day are taken from dateTaken in the default calendar
                            // and stored in position, orientation and status. Month moves from the
                            // 0-based Calendar.MONTH to 1 to 12, so January is stored as 1.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(dateTaken);

                            int position = calendar.get(Calendar.YEAR);
                            int orientation = calendar.get(Calendar.MONTH) + 1;
                            int status = calendar.get(Calendar.DAY_OF_MONTH);

                            // Stored as coords whatever readLatLngInto returns. A new float[2]
                            // starts as 0, 0.
                            float[] ret = new float[2];
                            boolean isCoord = params
                                    .readLatLngInto(ret);
                            LocalPhoto localPhoto = new LocalPhoto();
                            localPhoto.params = params;

                            localPhoto.resource = new LocalResource(imageId,
                                    Uri.parse("file://" + fileName));

                            localPhoto.setAddedAt(imageId);
                            localPhoto.coords = ret;
                            localPhoto.dateTaken = dateTaken;
                            localPhoto.orientation = orientation;
                            localPhoto.position = position;
                            localPhoto.status = status;

                            // Images in a bucket named mtxx, ignoring case, get
                            // PhotoDaoUtil.FLAG_32 stored in fileSize.
                            if ("mtxx".equalsIgnoreCase(bucketName))
                                localPhoto.fileSize = PhotoDaoUtil.FLAG_32;

                            localPhotos.put(imageId, localPhoto);

                        }
                    }
                } while (cursor.moveToNext());
                
                // Holds the id of the last visited row, even if that row was filtered out. It is
                // saved only when the cursor had at least one row.
                LvtuApplication.getInstance().getGlobalSetting().setLastImageId(imageId);
                
            }
            cursor.close();
        }

    }

    /**
     * True only when every bit of flag is set in value. For example, hasFlag(6, 2) is true,
     * hasFlag(6, 3) is false, and a flag of 0 always gives true.
     */
    public static boolean hasFlag(int value, int flag) {
        if ((value & flag) == flag)
            return true;

        return false;
    }
}
