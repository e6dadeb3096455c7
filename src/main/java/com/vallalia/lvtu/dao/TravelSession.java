/*
 * Session for the travel database holding its two DAOs, built in the same three passes as
 * LvtuSession: configs taken from daoConfigMap with the session type applied, then DAOs given this
 * session, then Travel and TravelPhoto2 paired with them.
 */
package com.vallalia.lvtu.dao;

import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class TravelSession extends c_2 {

    private final a.a.a.b.a_2 travelDaoConfig;
    private final a.a.a.b.a_2 travelPhotoDaoConfig;

    private final TravelDao travelDao;
    private final TravelPhotoDao travelPhotoDao;

    public TravelSession(SQLiteDatabase db, a.a.a.a.d type,
            Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
        super(db);

        // A missing map entry for TravelDao or TravelPhotoDao makes get return null and the call
        // to a() throw a NullPointerException.
        travelDaoConfig = daoConfigMap.get(TravelDao.class).a();
        travelDaoConfig.a(type);

        travelPhotoDaoConfig = daoConfigMap.get(TravelPhotoDao.class).a();
        travelPhotoDaoConfig.a(type);

        travelDao = new TravelDao(travelDaoConfig, this);
        travelPhotoDao = new TravelPhotoDao(travelPhotoDaoConfig, this);

        a(Travel.class, travelDao);
        a(TravelPhoto2.class, travelPhotoDao);
    }

    public TravelDao getTravelDao() {
        return travelDao;
    }

    public TravelPhotoDao getTravelPhotoDao() {
        return travelPhotoDao;
    }

}
