package com.vallalia.lvtu.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class ConfigDaoMaster extends a.a.a.b_2 {
    /** The schema version. */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // This master knows only ConfigDao. Tables for other entities are neither created nor
        // dropped here.
        ConfigDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ConfigDao.dropTable(db, ifExists);
    }

    public ConfigDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        a(ConfigDao.class);
    }

    /**
     * Each call builds a new, separate session.
     */
    public ConfigSession newSession() {
        return new ConfigSession(a_3, a.a.a.a.d.Session, c);
    }
    
}
