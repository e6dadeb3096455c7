/*
 * Maps Photo entities to and from the sixteen-column PHOTO table, with no joins. createTable and
 * dropTable manage the schema, readEntity turns a cursor row at a given offset into a Photo, and
 * bindEntityValues fills a prepared statement. Column positions are the shared contract, so the
 * createTable order, bind indexes 1 to 16 and Properties ordinals 0 to 15 must change together.
 * _id is an INTEGER PRIMARY KEY, so inserting a Photo with a null id lets SQLite choose the rowid,
 * which setKeyAfterInsert copies back into the entity.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for the PHOTO table: one row per local photo, keyed by the media id. YEAR, MONTH, DAY and
 * FORMAT are written from the taken time and the path so that photos can be grouped by day.
 */
public class PhotoDao extends a.a.a.d<Photo, Long> {
  public static final String TABLENAME = "PHOTO";

  private LvtuSession daoSession;

  public PhotoDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     db.execSQL("CREATE TABLE " + constraint + "'PHOTO' (" +
             "'_id' INTEGER PRIMARY KEY ," +                                          // 0: id
             "'PATH' TEXT," +                                                         // 1: path
             "'KEY' TEXT," +                                                          // 2: photoKey
             "'WIDTH' INTEGER," +                                                     // 3: width
             "'HEIGHT' INTEGER," +                                                    // 4: height
             "'SIZE' INTEGER," +                                                      // 5: size
             "'LAST_UPDATE_TIME' INTEGER," +                                          // 6: lastUpdateTime
             "'ROTATION' INTEGER," +                                                  // 7: rotation
             "'STATUS' INTEGER," +                                                    // 8: status
             "'TAG' TEXT," +                                                          // 9: tag
             "'THUMBNAIL' BLOB," +                                                    // 10: thumbnail
             "'SORT_ORDER' INTEGER," +                                                // 11: sortOrder
             "'YEAR' INTEGER," +                                                      // 12: year
             "'MONTH' INTEGER," +                                                     // 13: month
             "'DAY' INTEGER," +                                                       // 14: day
             "'FORMAT' TEXT);");                                                      // 15: format
     // KEY is indexed for lookups by key. The composite YEAR, MONTH, DAY index serves equality
     // filters on YEAR alone, on YEAR and MONTH, or on all three, because SQLite can use any
     // leftmost prefix of a composite index.
     db.execSQL("CREATE INDEX " + constraint + "IDX_PHOTO_KEY ON PHOTO" +
             " (KEY);");
     db.execSQL("CREATE INDEX " + constraint + "IDX_PHOTO_YEAR_MONTH_DAY ON PHOTO" +
             " (YEAR,MONTH,DAY);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PHOTO'";
     db.execSQL(sql);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((Photo) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      // Checks isNull first so that a NULL _id yields null.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public Photo readEntity(Cursor cursor, int offset) {
      // Each argument reads the column at offset plus its ordinal, checking isNull first so that
      // SQL NULL becomes a Java null rather than a default number.
      Photo entity = new Photo( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
          cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // photoKey
          cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // width
          cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // height
          cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // size
          cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // lastUpdateTime
          cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // rotation
          cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // status
          cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tag
          cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10), // thumbnail
          cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // sortOrder
      );
      return entity;
  }

  @Override
  public Photo d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  /**
   * Example: a Photo inserted with a null id that SQLite stores as rowid 17 has its id set to 17
   * here, and 17 is returned.
   */
  protected Long setKeyAfterInsert(Photo entity, long rowId) {
      entity.setPhotoId(rowId);
      return rowId;
  }

  public Long getKey(Photo entity) {
      if (entity != null) {
          return entity.getPhotoId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((Photo) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((Photo) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, Photo entity) {
      // Bindings persist on a statement between executions, so clearing first matters. Each null
      // field below is skipped and therefore binds as NULL instead of keeping the prior photo's
      // value.
      stmt.clearBindings();

      Long id = entity.getPhotoId();
      if (id != null) {
          stmt.bindLong(1, id);
      }

      String path = entity.getPath();
      if (path != null) {
          stmt.bindString(2, path);
      }

      // The KEY column is filled from getThumbnailPath(), and LAST_UPDATE_TIME below is filled
      // from getTakenAt(). readEntity passes those two columns as the third and seventh
      // constructor arguments.
      String photoKey = entity.getThumbnailPath();
      if (photoKey != null) {
          stmt.bindString(3, photoKey);
      }

      Integer width = entity.getWidth();
      if (width != null) {
          // Integer fields widen to long for bindLong, so every int value fits and is stored as an
          // INTEGER.
          stmt.bindLong(4, width);
      }

      Integer height = entity.getHeight();
      if (height != null) {
          stmt.bindLong(5, height);
      }

      Integer size = entity.getSize();
      if (size != null) {
          stmt.bindLong(6, size);
      }

      Long lastUpdateTime = entity.getTakenAt();
      if (lastUpdateTime != null) {
          stmt.bindLong(7, lastUpdateTime);
      }

      Integer rotation = entity.getRotation();
      if (rotation != null) {
          stmt.bindLong(8, rotation);
      }

      Integer status = entity.getStatus();
      if (status != null) {
          stmt.bindLong(9, status);
      }

      String tag = entity.getTag();
      if (tag != null) {
          stmt.bindString(10, tag);
      }

      byte[] thumbnail = entity.getThumbnail();
      if (thumbnail != null) {
          // A non-null array, even one of length zero, is bound as a BLOB; only null gives NULL.
          stmt.bindBlob(11, thumbnail);
      }

      Long sortOrder = entity.getSortOrder();
      if (sortOrder != null) {
          stmt.bindLong(12, sortOrder);
      }

      // YEAR, MONTH and DAY make up the composite date index. A photo with any of them null will
      // not match an equality filter on that field.
      Integer year = entity.getYear();
      if (year != null) {
          stmt.bindLong(13, year);
      }

      Integer month = entity.getMonth();
      if (month != null) {
          stmt.bindLong(14, month);
      }

      Integer day = entity.getDay();
      if (day != null) {
          stmt.bindLong(15, day);
      }

      // FORMAT is parameter 16 and the last column, so a new column would take bind index 17 and
      // Properties ordinal 16.
      String format = entity.getFormat();
      if (format != null) {
          stmt.bindString(16, format);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (Photo) entity);
  }

  protected void attachDaoSession(Photo entity) {
      // Only the inherited step runs; unlike the album DAOs, no session is handed to the entity.
      super.b(entity);
  }

  public static class Properties {
      /**
       * Ordinals 0 to 15 equal the createTable column positions, which are the bind index minus
       * one. Only Id passes true.
       */
      public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", PhotoDao.TABLENAME);
      public final static a.a.a.n Path = new a.a.a.n(1, String.class, "path", false, "PATH", PhotoDao.TABLENAME);
      public final static a.a.a.n PhotoKey = new a.a.a.n(2, String.class, "photoKey", false, "KEY", PhotoDao.TABLENAME);
      public final static a.a.a.n Width = new a.a.a.n(3, Integer.class, "width", false, "WIDTH", PhotoDao.TABLENAME);
      public final static a.a.a.n Height = new a.a.a.n(4, Integer.class, "height", false, "HEIGHT", PhotoDao.TABLENAME);
      public final static a.a.a.n Size = new a.a.a.n(5, Integer.class, "size", false, "SIZE", PhotoDao.TABLENAME);
      public final static a.a.a.n LastUpdateTime = new a.a.a.n(6, Long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME", PhotoDao.TABLENAME);
      public final static a.a.a.n Rotation = new a.a.a.n(7, Integer.class, "rotation", false, "ROTATION", PhotoDao.TABLENAME);
      public final static a.a.a.n Status = new a.a.a.n(8, Integer.class, "status", false, "STATUS", PhotoDao.TABLENAME);
      public final static a.a.a.n Tag = new a.a.a.n(9, String.class, "tag", false, "TAG", PhotoDao.TABLENAME);
      public final static a.a.a.n Thumbnail = new a.a.a.n(10, byte[].class, "thumbnail", false, "THUMBNAIL", PhotoDao.TABLENAME);
      public final static a.a.a.n SortOrder = new a.a.a.n(11, Long.class, "sortOrder", false, "SORT_ORDER", PhotoDao.TABLENAME);
      public final static a.a.a.n Year = new a.a.a.n(12, Integer.class, "year", false, "YEAR", PhotoDao.TABLENAME);
      public final static a.a.a.n Month = new a.a.a.n(13, Integer.class, "month", false, "MONTH", PhotoDao.TABLENAME);
      public final static a.a.a.n Day = new a.a.a.n(14, Integer.class, "day", false, "DAY", PhotoDao.TABLENAME);
      public final static a.a.a.n Format = new a.a.a.n(15, String.class, "format", false, "FORMAT", PhotoDao.TABLENAME);
  }
}
