/*
 * Maps Travel entities to rows of TRAVEL, whose eight columns run from id at 0 to flags at 7.
 * readEntity builds a Travel from a cursor block at an offset, bindEntityValues writes parameters
 * 1 to 8, and getKey and setKeyAfterInsert use the Travel's id as the key. Each attached Travel
 * receives this DAO's TravelSession. TravelPhotoDao reaches this DAO through that session and uses
 * its g() to build its joined query, so a change to these columns also moves the block
 * TravelPhotoDao reads.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for the TRAVEL table (travel albums).
 */
public class TravelDao extends a.a.a.d<Travel, Long> {
  public static final String TABLENAME = "TRAVEL";

  private TravelSession daoSession;

  public TravelDao(a.a.a.b.a_2 config, TravelSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // The prefix carries a trailing space; with false it is empty, and creating TRAVEL a second
     // time fails.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     db.execSQL("CREATE TABLE " + constraint + "'TRAVEL' (" +
             "'_id' INTEGER PRIMARY KEY ," +                                          // 0: id
             "'NAME' TEXT," +                                                         // 1: name
             "'CREATE_TIME' INTEGER," +                                               // 2: createTime
             "'DESCRIPTION' TEXT," +                                                  // 3: description
             "'UPDATE_TIME' INTEGER," +                                               // 4: updateTime
             "'STATUS' INTEGER," +                                                    // 5: status
             "'THUMBNAIL' BLOB," +                                                    // 6: thumbnail
             "'FLAGS' INTEGER);");                                                    // 7: flags
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     // Without ifExists, dropping a table that does not exist makes execSQL throw.
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TRAVEL'";
     db.execSQL(sql);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((Travel) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      // isNull is checked first so that a NULL _id comes back as a null key.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public Travel readEntity(Cursor cursor, int offset) {
      // Column k is read at offset + k; in TravelPhotoDao's joined rows the offset is where the
      // TRAVEL segment begins, so flags comes from that offset plus 7.
      Travel entity = new Travel( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
          cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // createTime
          cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
          cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // updateTime
          cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
          cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // thumbnail
          cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // flags
      );
      return entity;
  }

  @Override
  public Travel d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  protected Long setKeyAfterInsert(Travel entity, long rowId) {
      // The row id assigned on insert becomes the Travel's id, which getKey returns from then on.
      entity.setId(rowId);
      return rowId;
  }

  public Long getKey(Travel entity) {
      if (entity != null) {
          return entity.getId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((Travel) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((Travel) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, Travel entity) {
      // Clearing first means any field that is null now is written as SQL NULL, rather than
      // reusing a value bound for a previous Travel.
      stmt.clearBindings();

      // Parameter index is column number plus one, so flags (column 7) binds at 8; a null id
      // leaves the primary key unbound so an insert gets its row id from SQLite.
      Long id = entity.getId();
      if (id != null) {
          stmt.bindLong(1, id);
      }

      String name = entity.getName();
      if (name != null) {
          stmt.bindString(2, name);
      }

      Long createTime = entity.getCreateTime();
      if (createTime != null) {
          stmt.bindLong(3, createTime);
      }

      String description = entity.getDescription();
      if (description != null) {
          stmt.bindString(4, description);
      }

      Long updateTime = entity.getUpdateTime();
      if (updateTime != null) {
          stmt.bindLong(5, updateTime);
      }

      // Status is the one Integer field: bindLong widens it here, and readEntity reads it back
      // with getInt.
      Integer status = entity.getStatus();
      if (status != null) {
          stmt.bindLong(6, status);
      }

      byte[] thumbnail = entity.getThumbnail();
      if (thumbnail != null) {
          stmt.bindBlob(7, thumbnail);
      }

      Long flags = entity.getFlags();
      if (flags != null) {
          stmt.bindLong(8, flags);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (Travel) entity);
  }

  protected void attachDaoSession(Travel entity) {
      super.b(entity);
      // After the base call, the Travel receives the TravelSession, the same session through which
      // TravelPhotoDao reaches this DAO.
      entity.setDaoSession(daoSession);
  }

  /**
   * Ordinals 0 to 7 and the column names follow createTable; Status is declared with Integer.class
   * to match its int read, and only Id passes true, for the PRIMARY KEY column.
   */
  public static class Properties {
      public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", TravelDao.TABLENAME);
      public final static a.a.a.n Name = new a.a.a.n(1, String.class, "name", false, "NAME", TravelDao.TABLENAME);
      public final static a.a.a.n CreateTime = new a.a.a.n(2, Long.class, "createTime", false, "CREATE_TIME", TravelDao.TABLENAME);
      public final static a.a.a.n Description = new a.a.a.n(3, String.class, "description", false, "DESCRIPTION", TravelDao.TABLENAME);
      public final static a.a.a.n UpdateTime = new a.a.a.n(4, Long.class, "updateTime", false, "UPDATE_TIME", TravelDao.TABLENAME);
      public final static a.a.a.n Status = new a.a.a.n(5, Integer.class, "status", false, "STATUS", TravelDao.TABLENAME);
      public final static a.a.a.n Thumbnail = new a.a.a.n(6, byte[].class, "thumbnail", false, "THUMBNAIL", TravelDao.TABLENAME);
      public final static a.a.a.n Flags = new a.a.a.n(7, Long.class, "flags", false, "FLAGS", TravelDao.TABLENAME);
  }
}
