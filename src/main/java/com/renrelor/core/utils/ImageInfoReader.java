package com.renrelor.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.renrelor.core.resource.model.ImageInfo;

import java.io.File;
import java.io.IOException;

/**
 * Reads an image file's size and EXIF orientation without decoding its pixels, and turns bitmaps
 * upright.
 */
public class ImageInfoReader {

    /**
     * Width and height in pixels (-1 when the file is no image) and the EXIF orientation (0 when
     * the file has none, -1 when it cannot be read).
     */
    public static ImageInfo readInfo(String path) {
        BitmapFactory.Options options = readBounds(path);
        return new ImageInfo(options.outWidth, options.outHeight, readOrientation(path));
    }

    public static ImageInfo readImageInfo(File file) {
        return readInfo(file.getPath());
    }

    public static ImageInfo read(String path) {
        return readInfo(path);
    }

    /**
     * Decodes only the size of the image; outWidth and outHeight are -1 when it is no image.
     */
    public static BitmapFactory.Options readBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * Whether the file is an image that can be decoded.
     */
    public static boolean checkImage(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        BitmapFactory.Options options = readBounds(file.getPath());
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public static int readOrientation(String path) {
        try {
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * The clockwise turn in degrees (0, 90, 180 or 270) that shows the image upright.
     */
    public static int readRotationDegree(String path) {
        switch (readOrientation(path)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The bitmap turned clockwise by degrees; the same bitmap for 0 or when memory runs out.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                    true);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
    }
}
