/*
 * Builds the session for the share schema. For ShareDao and SharePhotoDao it takes each entry from
 * daoConfigMap, calls a() on it, hands the type to the result, builds the DAO on that config with
 * this session, and registers each DAO against its entity class. It also reports a count read from
 * DaoManager.
 */
package com.vallalia.lvtu.dao;

import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import com.vallalia.lvtu.common.DaoManager;

import java.util.Map;

public class ShareDaoSession extends c_2 {

    private final a.a.a.b.a_2 shareDaoConfig;
    private final a.a.a.b.a_2 sharePhotoDaoConfig;

    private final ShareDao shareDao;
    private final SharePhotoDao sharePhotoDao;

    public ShareDaoSession(SQLiteDatabase db, a.a.a.a.d type, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2>
            daoConfigMap) {
        super(db);

        // daoConfigMap must contain entries for both ShareDao and SharePhotoDao, as
        // ShareDaoMaster's constructor registers them. A missing entry makes get return null, and
        // this line throws NullPointerException.
        shareDaoConfig = daoConfigMap.get(ShareDao.class).a();
        shareDaoConfig.a(type);

        sharePhotoDaoConfig = daoConfigMap.get(SharePhotoDao.class).a();
        sharePhotoDaoConfig.a(type);

        // Each DAO is built only after its config has received the type, and gets this session so
        // it can reach the rest of the schema.
        shareDao = new ShareDao(shareDaoConfig, this);
        sharePhotoDao = new SharePhotoDao(sharePhotoDaoConfig, this);

        a(Share.class, shareDao);
        a(SharePhoto.class, sharePhotoDao);
    }

    public ShareDao getShareDao() {
        return shareDao;
    }

    public SharePhotoDao getSharePhotoDao() {
        return sharePhotoDao;
    }

    /**
     * How many trips the last arranging added or changed.
     */
    public long getOptimizedCount() {
        // The value comes from the DaoManager singleton and not from this session's own DAOs.
        return DaoManager.getInstance().getOptimizeResult().getOptimizedExperienceCount();
    }

}
