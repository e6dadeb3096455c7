/*
 * Constant order matters: BitmapDownloadTask treats ordinal 0, Baidu, as its first URL template.
 */
package com.vallalia.lvtu.service;

public enum LocationProvider {
    Baidu, Skyhook
};
