package com.vallalia.lvtu.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class ShareDaoMaster extends a.a.a.b_2 {
    /** The schema version. */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Shares are created before share photos, and they are dropped in the same order.
        ShareDao.createTable(db, ifNotExists);
        SharePhotoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ShareDao.dropTable(db, ifExists);
        SharePhotoDao.dropTable(db, ifExists);
    }

    public ShareDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each DAO class must be registered here. Otherwise ShareDaoSession's lookup by class
        // returns null and its constructor fails.
        a(ShareDao.class);
        a(SharePhotoDao.class);
    }

    public ShareDaoSession newSession() {
        return new ShareDaoSession(a_3, a.a.a.a.d.Session, c);
    }
    
}
