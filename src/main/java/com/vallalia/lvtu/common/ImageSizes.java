/*
 * Holds public static, non-final pixel sizes for each image size class, plus a byte limit of
 * 2097152, which is 2 × 1024 × 1024. Any code can reassign these values at run time.
 */
package com.vallalia.lvtu.common;

/**
 * 图片尺寸
 */
public class ImageSizes {


    public static int bigHeight = 700;
    public static int bigWidth = 600;
    public static int largeHeight = 276;
    public static int largeWidth = 672;
    /**
     * 图片的最大体积
     */
    public static int maxBytes = 2097152;
    public static int mediumHeight = 300;
    public static int mediumWidth = 300;
    public static int previewHeight = 480;
    public static int previewWidth = 480;

    /**
     * 最小尺寸图片的上限值
     */
    public static int smallHeight = 200;
    public static int smallWidth = 200;
}
