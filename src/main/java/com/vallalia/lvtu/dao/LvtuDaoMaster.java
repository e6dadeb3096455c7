/*
 * Entry point for the main database. Static helpers create or drop all thirteen tables by calling
 * each DAO's createTable or dropTable. An instance built on an open SQLiteDatabase passes each DAO
 * class to a, then hands its state to each new LvtuSession. LvtuOpenHelper calls createAllTables
 * and LvtuDatabaseHelper calls dropAllTables.
 */
package com.vallalia.lvtu.dao;

import android.database.sqlite.SQLiteDatabase;

public class LvtuDaoMaster extends a.a.a.b_2 {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
    	PhotoDao.createTable(db, ifNotExists);
    	CityDao.createTable(db, ifNotExists);
    	ExperienceDao.createTable(db, ifNotExists);
    	PoiDao.createTable(db, ifNotExists);
    	ExperienceAlbumDao.createTable(db, ifNotExists);
    	FaceAlbumDao.createTable(db, ifNotExists);
    	HomeAlbumDao.createTable(db, ifNotExists);
    	LiveCityAlbumDao.createTable(db, ifNotExists);
    	LocationAlbumDao.createTable(db, ifNotExists);
    	HotelAlbumDao.createTable(db, ifNotExists);
    	SpaceUpdatePhotoDao.createTable(db, ifNotExists);
    	CloudDao.createTable(db, ifNotExists);
    	CloudLocalDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
    	PhotoDao.dropTable(db, ifExists);
    	CityDao.dropTable(db, ifExists);
    	ExperienceDao.dropTable(db, ifExists);
    	PoiDao.dropTable(db, ifExists);
    	ExperienceAlbumDao.dropTable(db, ifExists);
    	FaceAlbumDao.dropTable(db, ifExists);
    	HomeAlbumDao.dropTable(db, ifExists);
    	LiveCityAlbumDao.dropTable(db, ifExists);
    	LocationAlbumDao.dropTable(db, ifExists);
    	HotelAlbumDao.dropTable(db, ifExists);
    	SpaceUpdatePhotoDao.dropTable(db, ifExists);
    	CloudDao.dropTable(db, ifExists);
    	CloudLocalDao.dropTable(db, ifExists);
    }

    public LvtuDaoMaster(SQLiteDatabase db) {
        // Version 1, the same number LvtuOpenHelper passes to SQLiteOpenHelper.
        super(db, 1);
        a(PhotoDao.class);
        a(CityDao.class);
        a(ExperienceDao.class);
        a(PoiDao.class);
        a(ExperienceAlbumDao.class);
        a(FaceAlbumDao.class);
        a(HomeAlbumDao.class);
        a(LiveCityAlbumDao.class);
        a(LocationAlbumDao.class);
        a(HotelAlbumDao.class);
        a(SpaceUpdatePhotoDao.class);
        a(CloudDao.class);
        a(CloudLocalDao.class);
    }

    public LvtuSession newSession() {
        // Each call returns a new session. a_3 and c fill LvtuSession's db and daoConfigMap
        // parameters, so c must hold every DAO class that constructor looks up, or it throws a
        // NullPointerException.
        return new LvtuSession(a_3, a.a.a.a.d.Session, c);
    }
}
