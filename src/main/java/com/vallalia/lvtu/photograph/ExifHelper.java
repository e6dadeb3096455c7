package com.vallalia.lvtu.photograph;

import android.media.ExifInterface;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.io.IOException;

/**
 * EXIF tags of one image file. A file that cannot be read gives no values.
 */
public class ExifHelper {
    private static final String TAG = "ExifHelper";

    private static final String[] COPIED_TAGS = {
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_ISO,
            ExifInterface.TAG_FLASH, ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_DATESTAMP, ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD, ExifInterface.TAG_GPS_IMG_DIRECTION,
            ExifInterface.TAG_GPS_IMG_DIRECTION_REF
    };

    private ExifInterface exif;

    public ExifHelper(String path) {
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            Log.w(TAG, "no exif: " + path);
        }
    }

    /** The tag's value as text, or null when the file does not have it. */
    public String getExifValue(String tag) {
        return exif != null ? exif.getAttribute(tag) : null;
    }

    /**
     * Fills latLng with latitude (index 0) and longitude (index 1); false, leaving it as it was,
     * when the file has no position.
     */
    public boolean readLatLngInto(float[] latLng) {
        return exif != null && exif.getLatLong(latLng);
    }

    /**
     * The direction the camera faced: its reference ("T" true north, "M" magnetic) and degrees;
     * null when the file does not have it.
     */
    public Pair<String, Double> getImageDirection() {
        String value = getExifValue(ExifInterface.TAG_GPS_IMG_DIRECTION);
        if (value == null) {
            return null;
        }
        double degrees;
        try {
            int slash = value.indexOf('/');
            if (slash < 0) {
                degrees = Double.parseDouble(value);
            } else {
                double denominator = Double.parseDouble(value.substring(slash + 1));
                if (denominator == 0) {
                    return null;
                }
                degrees = Double.parseDouble(value.substring(0, slash)) / denominator;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return new Pair<String, Double>(getExifValue(ExifInterface.TAG_GPS_IMG_DIRECTION_REF), degrees);
    }

    /** Copies the source's camera, time and position tags onto target (e.g. a compressed copy). */
    public static void copyExifTags(File source, File target) {
        try {
            ExifInterface from = new ExifInterface(source.getPath());
            ExifInterface to = new ExifInterface(target.getPath());
            for (String tag : COPIED_TAGS) {
                String value = from.getAttribute(tag);
                if (value != null) {
                    to.setAttribute(tag, value);
                }
            }
            to.saveAttributes();
        } catch (IOException e) {
            Log.w(TAG, "exif not copied to " + target, e);
        }
    }
}
