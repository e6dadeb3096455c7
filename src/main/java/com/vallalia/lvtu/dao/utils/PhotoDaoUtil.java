package com.vallalia.lvtu.dao.utils;

public class PhotoDaoUtil {

    /**
     * NONE has no bits set; each flag is a separate power-of-two bit.
     */
    public static final Long NONE = 0L;
    public static final Long FLAG_2 = 2L;
    public static final Long FLAG_4 = 4L;
    public static final Long FLAG_8 = 8L;
    public static final Long FLAG_16 = 16L;
    public static final Long FLAG_32 = 32L;
    public static final Long FLAG_64 = 64L;
    public static final Long FLAG_128 = 128L;

}
