/*
 * Serves the media store during Robolectric runs from an in-memory SQLite database with two
 * identically shaped tables, images and video, and picks a table for each request by whether the
 * URI path has a "video" segment. The static helpers first write a real file: either a
 * solid-colour JPEG with its taking time and GPS position in EXIF, or a zero-filled video file.
 * They then insert a matching row through the application's content resolver, so this provider
 * must already be registered under the "media" authority, which addSamplePhotos does before adding
 * its photos. The row id is parsed from the URI that insert returns.
 */
package com.vallalia.lvtu.start;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * The host's media store for runs and tests (authority "media"): images and videos kept in SQLite,
 * and photos that the run makes, JPEG files with their time and place in EXIF.
 */
public class MediaStoreProvider extends ContentProvider {

    /**
     * Created in onCreate; every query, insert, update and delete goes through this one
     * connection.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // With no factory, create gives a memory-backed database, so all rows are lost when this
        // provider instance goes away.
        db = SQLiteDatabase.create(null);
        String columns = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, bucket_display_name TEXT,"
                + " bucket_id INTEGER, mime_type TEXT, datetaken INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " latitude REAL, longitude REAL, orientation INTEGER, _size INTEGER, width INTEGER, height INTEGER,"
                + " duration INTEGER, title TEXT, _display_name TEXT)";
        // Both tables get the same column list, so callers can use any projection or sort order on
        // either kind of media.
        db.execSQL("CREATE TABLE images " + columns);
        db.execSQL("CREATE TABLE video " + columns);
        return true;
    }

    private static String table(Uri uri) {
        // Any URI whose path has a "video" segment uses the video table, and every other URI uses
        // images; for example, the platform's Video.Media.EXTERNAL_CONTENT_URI path
        // external/video/media picks video.
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // On an item URI, the caller's selection and arguments are dropped and replaced by an id
        // match on the last path segment.
        String where = selection;
        String[] args = selectionArgs;
        if (isItem(uri)) {
            where = "_id = ?";
            args = new String[] {uri.getLastPathSegment()};
        }
        return db.query(table(uri), projection, where, args, null, null, sortOrder);
    }

    private static boolean isItem(Uri uri) {
        // True when the last path segment is all digits, as in .../images/media/7, which selects
        // the row with _id 7.
        return uri.getLastPathSegment().matches("\\d+");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the request URI; if the insert fails,
        // SQLiteDatabase.insert returns -1 and the URI ends in -1.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isItem(uri)) {
            // An item URI deletes at most its one row and ignores the given selection.
            return db.delete(table(uri), "_id = ?", new String[] {uri.getLastPathSegment()});
        }
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // The type follows only the chosen table, never the row's own mime_type column.
        return table(uri).equals("video") ? "video/mp4" : "image/jpeg";
    }

    /**
     * Makes a JPEG photo under dir, taken at time (ms) at lat/lng, in the given colour, and adds it
     * to the media store. Returns its row id.
     */
    public static long addPhoto(Context context, File dir, String name, long time, double lat, double lng, Color colour)
            throws IOException {
        // The default size is 640 x 480.
        return addPhoto(context, dir, name, time, lat, lng, colour, 640, 480);
    }

    /** As above, a photo of width x height pixels (a camera's full-size photo, say 3264 x 2448). */
    public static long addPhoto(Context context, File dir, String name, long time, double lat, double lng, Color colour,
            int width, int height) throws IOException {
        // Creates any missing parent folders; if they already exist, the photo is still written.
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.drawString(name, 20, 40);
        g.dispose();
        // The JPEG must exist on disk before ExifInterface opens it, because EXIF is read from and
        // written back to this file.
        ImageIO.write(image, "jpg", file);
        // EXIF times carry no zone, so the text is formatted in the default zone; a reader in the
        // same zone gets back the same instant.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_DATETIME, format.format(new Date(time)));
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, format.format(new Date(time)));
        // toRational stores only the absolute value, and the _REF tag on the next line gives the
        // sign as a hemisphere letter.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toRational(lat));
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, lat >= 0 ? "N" : "S");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toRational(lng));
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lng >= 0 ? "E" : "W");
        // Rewrites the file with the new tags, so the _size taken below already counts the EXIF
        // data.
        exif.saveAttributes();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("bucket_display_name", dir.getName());
        // Hashing the folder path gives all photos in one folder the same bucket id.
        values.put("bucket_id", dir.getAbsolutePath().hashCode());
        values.put("mime_type", "image/jpeg");
        values.put("datetaken", time);
        // datetaken stays in milliseconds, while date_added and date_modified are stored in
        // seconds.
        values.put("date_added", time / 1000L);
        values.put("date_modified", time / 1000L);
        values.put("latitude", lat);
        values.put("longitude", lng);
        values.put("orientation", 0);
        values.put("_size", file.length());
        values.put("width", width);
        values.put("height", height);
        values.put("title", name);
        values.put("_display_name", name);
        // Goes through the resolver and not the db field, so the insert only reaches this class
        // once it is registered for the media authority.
        Uri row = context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return ContentUris.parseId(row);
    }

    /**
     * Makes a small video file under dir, last modified at time (ms), and adds it to the media
     * store. Returns its row id.
     */
    public static long addVideo(Context context, File dir, String name, long time) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        java.io.FileOutputStream out = new java.io.FileOutputStream(file);
        // The file is 4096 zero bytes, so the row's _size is 4096.
        out.write(new byte[4096]);
        out.close();
        file.setLastModified(time);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("bucket_display_name", dir.getName());
        values.put("mime_type", "video/mp4");
        values.put("datetaken", time);
        values.put("date_added", time / 1000L);
        values.put("date_modified", time / 1000L);
        values.put("_size", file.length());
        // The duration is fixed at 5000 ms for every video.
        values.put("duration", 5000);
        values.put("title", name);
        values.put("_display_name", name);
        Uri row = context.getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return ContentUris.parseId(row);
    }

    /**
     * Turns degrees into EXIF degrees/minutes/seconds, with seconds in thousandths; for example,
     * 39.9163 gives 39, then 0.9163 × 60 = 54.978 gives 54, and 0.978 × 60 × 1000 gives 58680, so
     * "39/1,54/1,58680/1000".
     */
    private static String toRational(double value) {
        value = Math.abs(value);
        int degrees = (int) value;
        value = (value - degrees) * 60;
        int minutes = (int) value;
        int seconds = (int) Math.round((value - minutes) * 60 * 1000);
        return degrees + "/1," + minutes + "/1," + seconds + "/1000";
    }

    /** Registers the media store and fills it with six photos taken in three cities over a few days. */
    public static void addSamplePhotos() throws IOException {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // This registration must come before addPhoto, whose resolver inserts need a provider for
        // the media authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Calendar day = Calendar.getInstance();
        // Start 30 days before now.
        day.add(Calendar.DAY_OF_YEAR, -30);
        double[][] places = {{39.9163, 116.3972}, {39.9163, 116.3972}, {30.2592, 120.1300}, {30.2592, 120.1300},
                {31.2397, 121.4998}, {31.2397, 121.4998}};
        Color[] colours = {Color.RED, Color.ORANGE, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
        for (int i = 0; i < places.length; i++) {
            // Even steps add 30 hours and odd steps add 2 hours, so each pair of photos sharing a
            // place is 2 hours apart and the pairs are 28 hours apart; the last photo is taken 96
            // hours after the start.
            day.add(Calendar.HOUR_OF_DAY, i % 2 == 0 ? 30 : 2);
            addPhoto(RuntimeEnvironment.getApplication(), dcim, "IMG_" + i + ".jpg",
                    day.getTimeInMillis(), places[i][0], places[i][1], colours[i]);
        }
    }
}
