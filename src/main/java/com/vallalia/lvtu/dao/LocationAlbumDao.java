/*
 * Maps LOCATION_ALBUM, one row per photo with three optional links, and loads each row together
 * with all four linked rows in one joined query. b() lists column groups for LOCATION_ALBUM,
 * PHOTO, POI, CITY and EXPERIENCE. c() adds LEFT JOINs that match PHOTO_ID, PLACE_ID, HOTEL_ID and
 * CITY_ID to each table's _id, and both strings are built once and cached. loadCurrentEntity reads
 * the groups in that same order using a running offset, so adding or reordering a join means
 * changing b(), c() and loadCurrentEntity together.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for LOCATION_ALBUM: one row per photo, keyed by PHOTO_ID, with the place, the city (HOTEL_ID)
 * and the experience (CITY_ID) the photo was arranged into. b() loads the linked rows too.
 */
public class LocationAlbumDao extends a.a.a.d<LocationAlbum, Long> {
  public static final String TABLENAME = "LOCATION_ALBUM";

  private String selectSql;
  private String joinSql;

  private LvtuSession daoSession;

  public LocationAlbumDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     db.execSQL("CREATE TABLE " + constraint + "'LOCATION_ALBUM' (" +
             "'PHOTO_ID' INTEGER PRIMARY KEY ," +                                     // 0: photoId
             "'PLACE_ID' INTEGER," +                                                  // 1: placeId
             "'HOTEL_ID' INTEGER," +                                                  // 2: hotelId
             "'CITY_ID' INTEGER);");                                                  // 3: cityId
     // There is one index per link column, so queries that filter on a given PLACE_ID, HOTEL_ID or
     // CITY_ID value avoid a full table scan.
     db.execSQL("CREATE INDEX " + constraint + "IDX_LOCATION_ALBUM_PLACE_ID ON LOCATION_ALBUM" +
             " (PLACE_ID);");
     db.execSQL("CREATE INDEX " + constraint + "IDX_LOCATION_ALBUM_HOTEL_ID ON LOCATION_ALBUM" +
             " (HOTEL_ID);");
     db.execSQL("CREATE INDEX " + constraint + "IDX_LOCATION_ALBUM_CITY_ID ON LOCATION_ALBUM" +
             " (CITY_ID);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCATION_ALBUM'";
     db.execSQL(sql);
  }

  @Override
  public String b() {
      // The joined column lists are built only on the first call and then reused; the session's
      // Photo, Poi, City and Experience DAOs are read at that moment.
      if (selectSql == null) {
          StringBuilder builder = new StringBuilder("SELECT ");
          a.a.a.b.e.a(builder, "LOCATION_ALBUM", g());
          builder.append(',');
          a.a.a.b.e.a(builder, "PHOTO", daoSession.getPhotoDao().g());
          builder.append(',');
          a.a.a.b.e.a(builder, "POI", daoSession.getPoiDao().g());
          builder.append(',');
          a.a.a.b.e.a(builder, "CITY", daoSession.getCityDao().g());
          builder.append(',');
          a.a.a.b.e.a(builder, "EXPERIENCE", daoSession.getExperienceDao().g());
          builder.append(c());
          selectSql = builder.toString();
      }
      return selectSql;
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("LOCATION_ALBUM ");
          builder.append(" LEFT JOIN PHOTO ON LOCATION_ALBUM.'PHOTO_ID'=PHOTO.'_id'");
          builder.append(" LEFT JOIN POI ON LOCATION_ALBUM.'PLACE_ID'=POI.'_id'");
          // HOTEL_ID joins to CITY and CITY_ID joins to EXPERIENCE. loadCurrentEntity hands those
          // groups to setHotel and setCity respectively.
          builder.append(" LEFT JOIN CITY ON LOCATION_ALBUM.'HOTEL_ID'=CITY.'_id'");
          builder.append(" LEFT JOIN EXPERIENCE ON LOCATION_ALBUM.'CITY_ID'=EXPERIENCE.'_id'");
          builder.append(' ');
          joinSql = builder.toString();
      }
      return joinSql;
  }

  protected LocationAlbum loadCurrentEntity(Cursor cursor, boolean lock) {
      LocationAlbum entity = (LocationAlbum) a(cursor, 0, lock);
      // Offset just past the LOCATION_ALBUM group. Example: if the g() lengths are 4 here and 16,
      // 4 and 5 for the Photo, Poi and City DAOs, the photo starts at column 4, the place at 20,
      // the hotel at 24 and the city at 29.
      int offset = g().length;
      {
          Photo photo = (Photo) a(daoSession.getPhotoDao(), cursor, offset);
          if (photo != null) {
              entity.setPhoto(photo);
          }
          offset += daoSession.getPhotoDao().g().length;
      }
      {
          Place place = (Place) a(daoSession.getPoiDao(), cursor, offset);
          if (place != null) {
              entity.setPlace(place);
          }
          offset += daoSession.getPoiDao().g().length;
      }
      {
          City hotel = (City) a(daoSession.getCityDao(), cursor, offset);
          if (hotel != null) {
              entity.setHotel(hotel);
          }
          offset += daoSession.getCityDao().g().length;
      }
      {
          // The last group needs no offset increment because nothing is read after it.
          Experience city = (Experience) a(daoSession.getExperienceDao(), cursor, offset);
          if (city != null) {
              entity.setCity(city);
          }
      }
      return entity;
  }

  @Override
  protected LocationAlbum b(Cursor cursor, boolean lock) {
      return loadCurrentEntity(cursor, lock);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((LocationAlbum) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public LocationAlbum readEntity(Cursor cursor, int offset) {
      // Arguments run placeId, hotelId, photoId, cityId, so the key from column offset+0 is passed
      // third.
      LocationAlbum entity = new LocationAlbum( //
          cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // placeId
          cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // hotelId
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // photoId
          cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // cityId
      );
      return entity;
  }

  @Override
  public LocationAlbum d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  /**
   * PHOTO_ID is an INTEGER PRIMARY KEY and so SQLite's rowid, and the rowid from the insert is
   * stored as the entity's photoId. For example, inserting with a null photoId that SQLite assigns
   * 42 leaves getPhotoId() returning 42.
   */
  protected Long setKeyAfterInsert(LocationAlbum entity, long rowId) {
      entity.setPhotoId(rowId);
      return rowId;
  }

  public Long getKey(LocationAlbum entity) {
      if (entity != null) {
          return entity.getPhotoId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((LocationAlbum) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((LocationAlbum) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, LocationAlbum entity) {
      // Bindings persist on a statement, so clearing first makes every null link bind as NULL
      // rather than the previous entity's value. Parameters 1 to 4 follow the createTable column
      // order.
      stmt.clearBindings();

      Long photoId = entity.getPhotoId();
      if (photoId != null) {
          stmt.bindLong(1, photoId);
      }

      Long placeId = entity.getPlaceId();
      if (placeId != null) {
          stmt.bindLong(2, placeId);
      }

      Long hotelId = entity.getHotelId();
      if (hotelId != null) {
          stmt.bindLong(3, hotelId);
      }

      Long cityId = entity.getCityId();
      if (cityId != null) {
          stmt.bindLong(4, cityId);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (LocationAlbum) entity);
  }

  protected void attachDaoSession(LocationAlbum entity) {
      // After the inherited step, also stores this DAO's LvtuSession in the entity through
      // setSession.
      super.b(entity);
      entity.setSession(daoSession);
  }

  public static class Properties {
      /**
       * Ordinals 0 to 3 follow the createTable column order, and only PhotoId passes true.
       */
      public final static a.a.a.n PhotoId = new a.a.a.n(0, Long.class, "photoId", true, "PHOTO_ID", LocationAlbumDao.TABLENAME);
      public final static a.a.a.n PlaceId = new a.a.a.n(1, Long.class, "placeId", false, "PLACE_ID", LocationAlbumDao.TABLENAME);
      public final static a.a.a.n HotelId = new a.a.a.n(2, Long.class, "hotelId", false, "HOTEL_ID", LocationAlbumDao.TABLENAME);
      public final static a.a.a.n CityId = new a.a.a.n(3, Long.class, "cityId", false, "CITY_ID", LocationAlbumDao.TABLENAME);
  }
}
