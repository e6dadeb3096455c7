package com.renrelor.core.resource.model;

/**
 * Size of an image in pixels and its EXIF orientation (1 to 8, 0 when unknown).
 */
public class ImageInfo {

    private final int width;

    private final int height;

    private final int orientation;

    public ImageInfo(int width, int height, int orientation) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }
}
