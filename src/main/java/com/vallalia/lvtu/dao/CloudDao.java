/*
 * Maps Cloud objects to the twelve-column CLOUD table and reads them joined to their place and
 * city. The select text lists CLOUD's columns, then POI's, then CITY's, followed by the FROM and
 * join clause from c(). loadCurrentEntity walks one result row in that same order, so the two must
 * change together. bindEntityValues writes the fields to parameters 1 to 12, leaving null fields
 * unbound.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for CLOUD: photos kept on the server. KEY holds the photo key shared with PHOTO.KEY, STATUS
 * the save-mode bits. b() also loads the linked POI and CITY rows.
 */
public class CloudDao extends a.a.a.d<Cloud, Long> {
  public static final String TABLENAME = "CLOUD";

  /**
   * Built on first use and cached, with no lock; two threads building them at once would produce
   * the same text.
   */
  private String selectSql;
  private String joinSql;

  private LvtuSession daoSession;

  public CloudDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     // _id INTEGER PRIMARY KEY becomes the rowid; every other column accepts NULL.
     db.execSQL("CREATE TABLE " + constraint + "'CLOUD' (" +
             "'_id' INTEGER PRIMARY KEY ," +                                          // 0: id
             "'KEY' TEXT," +                                                          // 1: key
             "'TITLE' TEXT," +                                                        // 2: title
             "'URI' TEXT," +                                                          // 3: uri
             "'NOTE' TEXT," +                                                         // 4: note
             "'STATUS' INTEGER," +                                                    // 5: status
             "'MODIFY_TIME' INTEGER," +                                               // 6: modifyTime
             "'UPDATE_TIME' INTEGER," +                                               // 7: updateTime
             "'POI_ID' INTEGER," +                                                    // 8: poiId
             "'CITY_ID' INTEGER," +                                                   // 9: cityId
             "'THUMBNAIL' BLOB," +                                                    // 10: thumbnail
             "'USER_ID' TEXT);");                                                     // 11: userId
     // Indexes on KEY and USER_ID serve lookups by photo key and by user; with ifNotExists they
     // are also skipped when already present.
     db.execSQL("CREATE INDEX " + constraint + "IDX_CLOUD_KEY ON CLOUD" +
             " (KEY);");
     db.execSQL("CREATE INDEX " + constraint + "IDX_CLOUD_USER_ID ON CLOUD" +
             " (USER_ID);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLOUD'";
     db.execSQL(sql);
  }

  @Override
  public String b() {
      if (selectSql == null) {
          // Column lists go in the order CLOUD, POI, CITY; loadCurrentEntity relies on this order
          // to know where each table's part of a row starts.
          StringBuilder builder = new StringBuilder("SELECT ");
          a.a.a.b.e.a(builder, "CLOUD", g());
          builder.append(',');
          a.a.a.b.e.a(builder, "POI", daoSession.getPoiDao().g());
          builder.append(',');
          a.a.a.b.e.a(builder, "CITY", daoSession.getCityDao().g());
          // The FROM part comes from c(), so the joined select and the join text share one
          // definition of the joins.
          builder.append(c());
          selectSql = builder.toString();
      }
      return selectSql;
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("CLOUD ");
          // LEFT JOIN keeps cloud photos that have no place or city; for those rows the POI and
          // CITY columns come back NULL.
          builder.append(" LEFT JOIN POI ON CLOUD.'POI_ID'=POI.'_id'");
          builder.append(" LEFT JOIN CITY ON CLOUD.'CITY_ID'=CITY.'_id'");
          // The trailing space lets a caller append another clause directly.
          builder.append(' ');
          joinSql = builder.toString();
      }
      return joinSql;
  }

  protected Cloud loadCurrentEntity(Cursor cursor, boolean lock) {
      Cloud entity = (Cloud) a(cursor, 0, lock);
      // Moves past the CLOUD part by the length of g(), the same array b() passed for CLOUD, so
      // the offset lands on the first POI column.
      int offset = g().length;
      {
          Place poi = (Place) a(daoSession.getPoiDao(), cursor, offset);
          // setPoi is skipped when no place was read, as for photos without a linked place.
          if (poi != null) {
              entity.setPoi(poi);
          }
          // Advanced past POI's part by the length of the array b() used for POI, so CITY is read
          // from its own first column.
          offset += daoSession.getPoiDao().g().length;
      }
      {
          City city = (City) a(daoSession.getCityDao(), cursor, offset);
          // The city is set only when one was read; otherwise the entity has no city attached.
          if (city != null) {
              entity.setCity(city);
          }
      }
      return entity;
  }

  @Override
  protected Cloud b(Cursor cursor, boolean lock) {
      return loadCurrentEntity(cursor, lock);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((Cloud) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public Cloud readEntity(Cursor cursor, int offset) {
      // Columns 0 to 10 go through the constructor in schema order, each NULL becoming null.
      Cloud entity = new Cloud( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
          cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
          cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uri
          cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // note
          cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // status
          cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // modifyTime
          cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // updateTime
          cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // poiId
          cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // cityId
          cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10) // thumbnail
      );
      // USER_ID, column 11, is set separately because the constructor takes only the first eleven
      // columns.
      entity.setUserId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
      return entity;
  }

  @Override
  public Cloud d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  protected Long setKeyAfterInsert(Cloud entity, long rowId) {
      // Writes the rowid SQLite assigned back into the entity, filling an id that was null before
      // insert.
      entity.setId(rowId);
      return rowId;
  }

  public Long getKey(Cloud entity) {
      if (entity != null) {
          return entity.getId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((Cloud) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((Cloud) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, Cloud entity) {
      // Cleared first because the statement is reused; null fields stay unbound and are stored as
      // NULL. Parameter n holds schema column n-1, so 1 is _id and 12 is USER_ID.
      stmt.clearBindings();

      Long id = entity.getId();
      if (id != null) {
          stmt.bindLong(1, id);
      }

      String key = entity.getPath();
      if (key != null) {
          stmt.bindString(2, key);
      }

      String title = entity.getTitle();
      if (title != null) {
          stmt.bindString(3, title);
      }

      String uri = entity.getUri();
      if (uri != null) {
          stmt.bindString(4, uri);
      }

      String note = entity.getNote();
      if (note != null) {
          stmt.bindString(5, note);
      }

      Long status = entity.getOwnerId();
      if (status != null) {
          stmt.bindLong(6, status);
      }

      Long modifyTime = entity.getCreateTime();
      if (modifyTime != null) {
          stmt.bindLong(7, modifyTime);
      }

      Long updateTime = entity.getUpdateTime();
      if (updateTime != null) {
          stmt.bindLong(8, updateTime);
      }

      Long poiId = entity.getPoiId();
      if (poiId != null) {
          stmt.bindLong(9, poiId);
      }

      Long cityId = entity.getCityId();
      if (cityId != null) {
          stmt.bindLong(10, cityId);
      }

      byte[] thumbnail = entity.getThumbnail();
      if (thumbnail != null) {
          stmt.bindBlob(11, thumbnail);
      }

      String userId = entity.getUserId();
      if (userId != null) {
          stmt.bindString(12, userId);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (Cloud) entity);
  }

  protected void attachDaoSession(Cloud entity) {
      // After the base hook, the session is also stored on the entity itself.
      super.b(entity);
      entity.setDaoSession(daoSession);
  }

  public static class Properties {
      public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", CloudDao.TABLENAME);
      public final static a.a.a.n Key = new a.a.a.n(1, String.class, "key", false, "KEY", CloudDao.TABLENAME);
      public final static a.a.a.n Title = new a.a.a.n(2, String.class, "title", false, "TITLE", CloudDao.TABLENAME);
      public final static a.a.a.n Uri = new a.a.a.n(3, String.class, "uri", false, "URI", CloudDao.TABLENAME);
      public final static a.a.a.n Note = new a.a.a.n(4, String.class, "note", false, "NOTE", CloudDao.TABLENAME);
      public final static a.a.a.n Status = new a.a.a.n(5, Long.class, "status", false, "STATUS", CloudDao.TABLENAME);
      public final static a.a.a.n ModifyTime = new a.a.a.n(6, Long.class, "modifyTime", false, "MODIFY_TIME", CloudDao.TABLENAME);
      public final static a.a.a.n UpdateTime = new a.a.a.n(7, Long.class, "updateTime", false, "UPDATE_TIME", CloudDao.TABLENAME);
      public final static a.a.a.n PoiId = new a.a.a.n(8, Long.class, "poiId", false, "POI_ID", CloudDao.TABLENAME);
      public final static a.a.a.n CityId = new a.a.a.n(9, Long.class, "cityId", false, "CITY_ID", CloudDao.TABLENAME);
      public final static a.a.a.n Thumbnail = new a.a.a.n(10, byte[].class, "thumbnail", false, "THUMBNAIL", CloudDao.TABLENAME);
      public final static a.a.a.n UserId = new a.a.a.n(11, String.class, "userId", false, "USER_ID", CloudDao.TABLENAME);
  }
}
