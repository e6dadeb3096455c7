/*
 * Maps Share entities to rows of the SHARE table and back, using the column order 0 to 5 (id,
 * title, userId, albumId, cover, updatedAt) that createTable, readEntity, bindEntityValues and
 * Properties all share. readEntity builds a Share from a cursor block that starts at a given
 * offset. bindEntityValues fills a statement's parameters 1 to 6. The id is the key, which getKey
 * reads and setKeyAfterInsert writes back. The one-letter overrides only cast their Object
 * argument and delegate to these typed methods.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for the SHARE table.
 */
public class ShareDao extends a.a.a.d<Share, Long> {
  public static final String TABLENAME = "SHARE";

  private ShareDaoSession daoSession;

  public ShareDao(a.a.a.b.a_2 config, ShareDaoSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // The prefix carries its own trailing space so it fits between "CREATE TABLE " and the name;
     // with false it is empty, and the statement fails if SHARE already exists.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     db.execSQL("CREATE TABLE " + constraint + "'SHARE' (" +
             "'_id' INTEGER PRIMARY KEY ," +                                          // 0: id
             "'TITLE' TEXT," +                                                        // 1: title
             "'USER_ID' INTEGER," +                                                   // 2: userId
             "'ALBUM_ID' INTEGER," +                                                  // 3: albumId
             "'COVER' BLOB," +                                                        // 4: cover
             "'UPDATED_AT' INTEGER);");                                               // 5: updatedAt
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     // Without ifExists, dropping a table that does not exist makes execSQL throw instead of doing
     // nothing.
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SHARE'";
     db.execSQL(sql);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((Share) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      // isNull is checked first so that a NULL _id comes back as a null key rather than as a
      // number.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  /**
   * Column k is read from cursor index offset + k, so with offset 6 the title comes from index 7;
   * every NULL column gives a null field.
   */
  public Share readEntity(Cursor cursor, int offset) {
      Share entity = new Share( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
          cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
          cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // albumId
          cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // cover
          cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // updatedAt
      );
      return entity;
  }

  @Override
  public Share d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  protected Long setKeyAfterInsert(Share entity, long rowId) {
      entity.setShareId(rowId);
      return rowId;
  }

  public Long getKey(Share entity) {
      if (entity != null) {
          return entity.getShareId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((Share) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((Share) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, Share entity) {
      // The statement is reused, so clearing first matters: a field that is null now leaves its
      // parameter unbound, which binds as SQL NULL, instead of keeping the value bound for the
      // previous entity.
      stmt.clearBindings();

      // Parameters are one-based, so column k from createTable is bound at index k + 1; a null id
      // leaves the INTEGER PRIMARY KEY unbound, so on an insert SQLite assigns the row id.
      Long id = entity.getShareId();
      if (id != null) {
          stmt.bindLong(1, id);
      }

      String title = entity.getTitle();
      if (title != null) {
          stmt.bindString(2, title);
      }

      Long userId = entity.getUserId();
      if (userId != null) {
          stmt.bindLong(3, userId);
      }

      Long albumId = entity.getAlbumId();
      if (albumId != null) {
          stmt.bindLong(4, albumId);
      }

      byte[] cover = entity.getCover();
      if (cover != null) {
          stmt.bindBlob(5, cover);
      }

      Long updatedAt = entity.getUpdatedAt();
      if (updatedAt != null) {
          stmt.bindLong(6, updatedAt);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (Share) entity);
  }

  protected void attachDaoSession(Share entity) {
      super.b(entity);
  }

  /**
   * The first argument of each entry is the column ordinal used by readEntity, and each column
   * name matches createTable; only Id passes true, and it is the column declared PRIMARY KEY.
   */
  public static class Properties {
      public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", ShareDao.TABLENAME);
      public final static a.a.a.n Title = new a.a.a.n(1, String.class, "title", false, "TITLE", ShareDao.TABLENAME);
      public final static a.a.a.n UserId = new a.a.a.n(2, Long.class, "userId", false, "USER_ID", ShareDao.TABLENAME);
      public final static a.a.a.n AlbumId = new a.a.a.n(3, Long.class, "albumId", false, "ALBUM_ID", ShareDao.TABLENAME);
      public final static a.a.a.n Cover = new a.a.a.n(4, byte[].class, "cover", false, "COVER", ShareDao.TABLENAME);
      public final static a.a.a.n UpdatedAt = new a.a.a.n(5, Long.class, "updatedAt", false, "UPDATED_AT", ShareDao.TABLENAME);
  }
}
