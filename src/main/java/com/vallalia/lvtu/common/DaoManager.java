/*
 * Opens the album, travel, share and config databases once through their helpers' writable
 * databases, and keeps one DAO master per database in a singleton. The static getters hand out a
 * new session of a master on each call. The instance getters each open a new album session just to
 * return one DAO from it. init must run before any static getter, because they all read the static
 * instance, and a later init replaces it with newly opened masters.
 */
package com.vallalia.lvtu.common;

import android.content.Context;

import com.vallalia.lvtu.dao.CityDao;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.dao.ConfigDaoMaster;
import com.vallalia.lvtu.dao.ConfigDevOpenHelper;
import com.vallalia.lvtu.dao.ConfigSession;
import com.vallalia.lvtu.dao.ExperienceDao;
import com.vallalia.lvtu.dao.LocationAlbumDao;
import com.vallalia.lvtu.dao.LvtuDaoMaster;
import com.vallalia.lvtu.dao.LvtuDatabaseHelper;
import com.vallalia.lvtu.dao.LvtuSession;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.PoiDao;
import com.vallalia.lvtu.dao.ShareDaoMaster;
import com.vallalia.lvtu.dao.ShareDaoSession;
import com.vallalia.lvtu.dao.ShareDevOpenHelper;
import com.vallalia.lvtu.dao.TravelDaoMaster;
import com.vallalia.lvtu.dao.TravelDatabaseHelper;
import com.vallalia.lvtu.dao.TravelSession;

/**
 * 管理所有的 DaoSession
 */
public class DaoManager {

	private LvtuDaoMaster albumDao;
    private ConfigDaoMaster configDao;
	private static DaoManager instance;
    private  ShareDaoMaster shareDao;
    private TravelDaoMaster travelDao;
    private final OptimizeResult optimizeResult = new OptimizeResult();
    /**
     * All four databases are opened here, so init does the database work on the thread that calls
     * it.
     */
    private DaoManager(Context context) {
		LvtuDatabaseHelper albumDbHelper = new LvtuDatabaseHelper(context, "album", null);
		this.albumDao = new LvtuDaoMaster(albumDbHelper.getWritableDatabase());
        TravelDatabaseHelper travelDbHelper =
                new TravelDatabaseHelper(context, "travel", null);
        this.travelDao = new TravelDaoMaster(travelDbHelper.getWritableDatabase());
        ShareDevOpenHelper shareDevOpenHelper = new ShareDevOpenHelper(context,
                "share", null);
        this.shareDao = new ShareDaoMaster(shareDevOpenHelper.getWritableDatabase());

        ConfigDevOpenHelper configDevOpenHelper = new ConfigDevOpenHelper(context,
                "config", null);
        this.configDao = new ConfigDaoMaster(configDevOpenHelper.getWritableDatabase());

    }

	/**
	 * Before init the instance is null and this call throws a NullPointerException; the same holds
	 * for the other static session getters.
	 */
	public static LvtuSession getAlbumDao() {
		return instance.albumDao.newSession();
	}

	/**
	 * A second call builds a new manager with new masters and a new OptimizeResult; sessions
	 * handed out earlier keep the old masters.
	 */
	public static void init(Context context) {
		instance = new DaoManager(context);
	}

    public static TravelSession getTravelDao() {
        return instance.travelDao.newSession();
    }


    public static ShareDaoSession getShareDao() {
        return instance.shareDao.newSession();
    }

    public static ConfigSession getConfigDao() {
        return instance.configDao.newSession();
    }

    /**
     * The manager set up by init, or null before it. The getters below hand out the album DAOs of
     * a new session, like getAlbumDao.
     */
    public static DaoManager getInstance() {
        return instance;
    }

    /**
     * Each of these getters opens its own session, so DAOs from two calls do not share a session.
     */
    public PhotoDao getPhotoDao() {
        return albumDao.newSession().getPhotoDao();
    }

    public CityDao getCityDao() {
        return albumDao.newSession().getCityDao();
    }

    public PoiDao getPoiDao() {
        return albumDao.newSession().getPoiDao();
    }

    public ExperienceDao getExperienceDao() {
        return albumDao.newSession().getExperienceDao();
    }

    public LocationAlbumDao getLocationAlbumDao() {
        return albumDao.newSession().getLocationAlbumDao();
    }

    public CloudDao getCloudDao() {
        return albumDao.newSession().getCloudDao();
    }

    public OptimizeResult getOptimizeResult() {
        return optimizeResult;
    }
}
