/*
 * Holds three shared boxed Long status codes with the values 0, 1 and 2.
 */
package com.vallalia.lvtu.dao.utils;

public class UploadStatus {
    public static final Long STATUS_LOCAL = Long.valueOf(1);
    public static final Long STATUS_NONE = Long.valueOf(0);
    public static final Long STATUS_SYNCED = Long.valueOf(2);
}
