/*
 * Per-session holder for the main database's thirteen DAOs. The constructor runs in three passes:
 * for each DAO class it calls a() on that class's entry in daoConfigMap and then a(type) on the
 * result, builds each DAO from its config and this session, and finally calls a with each entity
 * class and its DAO. Getters hand out these fixed DAO instances; entities call them from
 * setDaoSession, and CloudLocal.getCloud uses getCloudDao to fetch its Cloud.
 */
package com.vallalia.lvtu.dao;

import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class LvtuSession extends c_2 {

    /**
     * One config per DAO, final and set once in the constructor.
     */
    private final a.a.a.b.a_2 photoDaoConfig;
    private final a.a.a.b.a_2 cityDaoConfig;
    private final a.a.a.b.a_2 experienceDaoConfig;
    private final a.a.a.b.a_2 poiDaoConfig;
    private final a.a.a.b.a_2 experienceAlbumDaoConfig;
    private final a.a.a.b.a_2 faceAlbumDaoConfig;
    private final a.a.a.b.a_2 homeAlbumDaoConfig;
    private final a.a.a.b.a_2 liveCityAlbumDaoConfig;
    private final a.a.a.b.a_2 locationAlbumDaoConfig;
    private final a.a.a.b.a_2 hotelAlbumDaoConfig;
    private final a.a.a.b.a_2 spaceUpdatePhotoDaoConfig;
    private final a.a.a.b.a_2 cloudDaoConfig;
    private final a.a.a.b.a_2 cloudLocalDaoConfig;

    /**
     * Final DAO instances, shared by every entity attached to this session.
     */
    private final PhotoDao photoDao;
    private final CityDao cityDao;
    private final ExperienceDao experienceDao;
    private final PoiDao poiDao;
    private final ExperienceAlbumDao experienceAlbumDao;
    private final FaceAlbumDao faceAlbumDao;
    private final HomeAlbumDao homeAlbumDao;
    private final LiveCityAlbumDao liveCityAlbumDao;
    private final LocationAlbumDao locationAlbumDao;
    private final HotelAlbumDao hotelAlbumDao;
    private final SpaceUpdatePhotoDao spaceUpdatePhotoDao;
    private final CloudDao cloudDao;
    private final CloudLocalDao cloudLocalDao;

    public LvtuSession(SQLiteDatabase db, a.a.a.a.d type,
            Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
        super(db);

        // daoConfigMap must hold an entry for each of the thirteen DAO classes; a missing one
        // makes get return null and the call to a() throw a NullPointerException, so no session is
        // built.
        photoDaoConfig = daoConfigMap.get(PhotoDao.class).a();
        photoDaoConfig.a(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).a();
        cityDaoConfig.a(type);

        experienceDaoConfig = daoConfigMap.get(ExperienceDao.class).a();
        experienceDaoConfig.a(type);

        poiDaoConfig = daoConfigMap.get(PoiDao.class).a();
        poiDaoConfig.a(type);

        experienceAlbumDaoConfig = daoConfigMap.get(ExperienceAlbumDao.class).a();
        experienceAlbumDaoConfig.a(type);

        faceAlbumDaoConfig = daoConfigMap.get(FaceAlbumDao.class).a();
        faceAlbumDaoConfig.a(type);

        homeAlbumDaoConfig = daoConfigMap.get(HomeAlbumDao.class).a();
        homeAlbumDaoConfig.a(type);

        liveCityAlbumDaoConfig = daoConfigMap.get(LiveCityAlbumDao.class).a();
        liveCityAlbumDaoConfig.a(type);
        
        locationAlbumDaoConfig = daoConfigMap.get(LocationAlbumDao.class).a();
        locationAlbumDaoConfig.a(type);
        
        hotelAlbumDaoConfig = daoConfigMap.get(HotelAlbumDao.class).a();
        hotelAlbumDaoConfig.a(type);
        
        spaceUpdatePhotoDaoConfig = daoConfigMap.get(SpaceUpdatePhotoDao.class).a();
        spaceUpdatePhotoDaoConfig.a(type);
        
        cloudDaoConfig = daoConfigMap.get(CloudDao.class).a();
        cloudDaoConfig.a(type);
        
        cloudLocalDaoConfig = daoConfigMap.get(CloudLocalDao.class).a();
        cloudLocalDaoConfig.a(type);

        // DAOs are built only after every config has had a(type) applied, and each receives this
        // session while the constructor is still running.
        photoDao = new PhotoDao(photoDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        experienceDao = new ExperienceDao(experienceDaoConfig, this);
        poiDao = new PoiDao(poiDaoConfig, this);
        experienceAlbumDao = new ExperienceAlbumDao(experienceAlbumDaoConfig, this);
        faceAlbumDao = new FaceAlbumDao(faceAlbumDaoConfig, this);
        homeAlbumDao = new HomeAlbumDao(homeAlbumDaoConfig, this);
        liveCityAlbumDao = new LiveCityAlbumDao(liveCityAlbumDaoConfig, this);
        locationAlbumDao = new LocationAlbumDao(locationAlbumDaoConfig, this);
        hotelAlbumDao = new HotelAlbumDao(hotelAlbumDaoConfig, this);
        spaceUpdatePhotoDao = new SpaceUpdatePhotoDao(spaceUpdatePhotoDaoConfig, this);
        cloudDao = new CloudDao(cloudDaoConfig, this);
        cloudLocalDao = new CloudLocalDao(cloudLocalDaoConfig, this);

        // Entity classes are paired with their DAOs here; the names differ for Place, which goes
        // with poiDao, and for Config2, which goes with spaceUpdatePhotoDao.
        a(Photo.class, photoDao);
        a(City.class, cityDao);
        a(Experience.class, experienceDao);
        a(Place.class, poiDao);
        a(ExperienceAlbum.class, experienceAlbumDao);
        a(FaceAlbum.class, faceAlbumDao);
        a(HomeAlbum.class, homeAlbumDao);
        a(LiveCityAlbum.class, liveCityAlbumDao);
        a(LocationAlbum.class, locationAlbumDao);
        a(HotelAlbum.class, hotelAlbumDao);
        a(Config2.class, spaceUpdatePhotoDao);
        a(Cloud.class, cloudDao);
        a(CloudLocal.class, cloudLocalDao);
    }

    public PhotoDao getPhotoDao() {
        return photoDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    /**
     * Used by Experience.setDaoSession.
     */
    public ExperienceDao getExperienceDao() {
        return experienceDao;
    }

    /**
     * DAO for Place entities, as paired in the constructor.
     */
    public PoiDao getPoiDao() {
        return poiDao;
    }

    /**
     * Used by ExperienceAlbum.setDaoSession.
     */
    public ExperienceAlbumDao getExperienceAlbumDao() {
        return experienceAlbumDao;
    }

    /**
     * Used by FaceAlbum.setDaoSession.
     */
    public FaceAlbumDao getFaceAlbumDao() {
        return faceAlbumDao;
    }

    /**
     * Used by HomeAlbum.setDaoSession.
     */
    public HomeAlbumDao getHomeAlbumDao() {
        return homeAlbumDao;
    }

    public LiveCityAlbumDao getLiveCityAlbumDao() {
        return liveCityAlbumDao;
    }

    public LocationAlbumDao getLocationAlbumDao() {
        return locationAlbumDao;
    }
    
    public HotelAlbumDao getHotelAlbumDao() {
        return hotelAlbumDao;
    }
    
    /**
     * DAO paired with Config2 entities in the constructor.
     */
    public SpaceUpdatePhotoDao getSpaceUpdatePhotoDao() {
        return spaceUpdatePhotoDao;
    }
    
    /**
     * Used by Cloud.setDaoSession and by CloudLocal.getCloud, which fetches its Cloud through it.
     */
    public CloudDao getCloudDao() {
        return cloudDao;
    }
    
    /**
     * Used by CloudLocal.setDaoSession.
     */
    public CloudLocalDao getCloudLocalDao() {
        return cloudLocalDao;
    }

}
