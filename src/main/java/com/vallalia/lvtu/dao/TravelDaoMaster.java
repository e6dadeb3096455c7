/*
 * Entry point for the travel database. Static helpers create or drop its two tables through
 * TravelDao and TravelPhotoDao, and an instance at schema version 1 passes both DAO classes to a
 * and creates TravelSession objects.
 */
package com.vallalia.lvtu.dao;

import android.database.sqlite.SQLiteDatabase;

public class TravelDaoMaster extends a.a.a.b_2 {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        TravelDao.createTable(db, ifNotExists);
        TravelPhotoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        TravelDao.dropTable(db, ifExists);
        TravelPhotoDao.dropTable(db, ifExists);
    }

    public TravelDaoMaster(SQLiteDatabase db) {
        super(db, 1);
        a(TravelDao.class);
        a(TravelPhotoDao.class);
    }

    public TravelSession newSession() {
        // a_3 and c fill TravelSession's db and daoConfigMap parameters; each call builds a new
        // session.
        return new TravelSession(a_3, a.a.a.a.d.Session, c);
    }
    
}
