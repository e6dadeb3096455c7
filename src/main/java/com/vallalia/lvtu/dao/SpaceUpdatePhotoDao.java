/*
 * Maps Config2 entities to rows of SPACE_UPDATE_PHOTO, whose five columns are id, key, value,
 * updatedAt and data, in that order. readEntity builds a Config2 from a cursor block starting at
 * an offset, and bindEntityValues fills statement parameters 1 to 5. The config id is the key:
 * getKey reads it and setKeyAfterInsert writes the row id back. The one-letter overrides cast
 * their argument and delegate to these typed methods.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for SPACE_UPDATE_PHOTO, the queue of photos waiting to be backed up; its rows are Config2
 * entities.
 */
public class SpaceUpdatePhotoDao extends a.a.a.d<Config2, Long> {
  public static final String TABLENAME = "SPACE_UPDATE_PHOTO";

  private LvtuSession daoSession;

  public SpaceUpdatePhotoDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // The prefix is shared by the table and the index below, so a second call with true creates
     // neither again and does not fail.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     db.execSQL("CREATE TABLE " + constraint + "'SPACE_UPDATE_PHOTO' (" +
             "'_id' INTEGER PRIMARY KEY ," +                                          // 0: id
             "'KEY' TEXT," +                                                          // 1: key
             "'VALUE' TEXT," +                                                        // 2: value
             "'UPDATED_AT' INTEGER," +                                                // 3: updatedAt
             "'DATA' BLOB);");                                                        // 4: data
     // KEY is indexed so that rows can be found by key without a full scan; nothing here makes KEY
     // unique, so several rows may hold the same key.
     db.execSQL("CREATE INDEX " + constraint + "IDX_SPACE_UPDATE_PHOTO_KEY ON SPACE_UPDATE_PHOTO" +
             " (KEY);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SPACE_UPDATE_PHOTO'";
     db.execSQL(sql);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((Config2) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      // isNull is checked first so that a NULL _id comes back as a null key.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public Config2 readEntity(Cursor cursor, int offset) {
      // Column k is read from cursor index offset + k, so with offset 0 the data blob comes from
      // index 4; NULL columns give null fields.
      Config2 entity = new Config2( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
          cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
          cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // updatedAt
          cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4) // data
      );
      return entity;
  }

  @Override
  public Config2 d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  protected Long setKeyAfterInsert(Config2 entity, long rowId) {
      // The row id goes into the config id, which is the value getKey later returns.
      entity.setConfigId(rowId);
      return rowId;
  }

  public Long getKey(Config2 entity) {
      if (entity != null) {
          return entity.getConfigId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((Config2) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((Config2) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, Config2 entity) {
      // Without clearing, a field that is null now would keep the value bound for the previous
      // entity instead of being written as SQL NULL.
      stmt.clearBindings();

      // Parameter index is column number plus one; a null id leaves the primary key unbound, so an
      // insert gets its row id from SQLite.
      Long id = entity.getConfigId();
      if (id != null) {
          stmt.bindLong(1, id);
      }

      String key = entity.getKey();
      if (key != null) {
          stmt.bindString(2, key);
      }

      String value = entity.getValue();
      if (value != null) {
          stmt.bindString(3, value);
      }

      Long updatedAt = entity.getUpdatedAt();
      if (updatedAt != null) {
          stmt.bindLong(4, updatedAt);
      }

      byte[] data = entity.getData();
      if (data != null) {
          stmt.bindBlob(5, data);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (Config2) entity);
  }

  protected void attachDaoSession(Config2 entity) {
      // Only the base method is applied; no session is set on the Config2 itself.
      super.b(entity);
  }

  /**
   * Ordinals 0 to 4 and the column names match createTable; only Id passes true, and it is the
   * PRIMARY KEY column.
   */
  public static class Properties {
      public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", SpaceUpdatePhotoDao.TABLENAME);
      public final static a.a.a.n Key = new a.a.a.n(1, String.class, "key", false, "KEY", SpaceUpdatePhotoDao.TABLENAME);
      public final static a.a.a.n Value = new a.a.a.n(2, String.class, "value", false, "VALUE", SpaceUpdatePhotoDao.TABLENAME);
      public final static a.a.a.n UpdatedAt = new a.a.a.n(3, Long.class, "updatedAt", false, "UPDATED_AT", SpaceUpdatePhotoDao.TABLENAME);
      public final static a.a.a.n Data = new a.a.a.n(4, byte[].class, "data", false, "DATA", SpaceUpdatePhotoDao.TABLENAME);
  }
}
