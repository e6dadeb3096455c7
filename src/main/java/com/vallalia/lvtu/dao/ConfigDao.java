/*
 * Maps Config entities to the two-column CONFIG table, whose text KEY is both the SQLite primary
 * key and the identity returned for each entity. createTable and dropTable are static and need
 * only an open database. The instance overrides turn cursor rows into Config objects and bind
 * Config fields into prepared statements by column position. Because everything depends on
 * position, the column order in createTable, readEntity, bindEntityValues and Properties must stay
 * in step.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for CONFIG: settings stored as bytes under a text key, which is the primary key.
 */
public class ConfigDao extends a.a.a.d<Config, String> {
  public static final String TABLENAME = "CONFIG";

  private ConfigSession daoSession;

  public ConfigDao(a.a.a.b.a_2 config, ConfigSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     // The key column is NOT NULL, so a Config with a null key cannot be inserted. In that case
     // bindEntityValues leaves parameter 1 unbound, and SQLite treats an unbound parameter as
     // NULL.
     db.execSQL("CREATE TABLE " + constraint + "'CONFIG' (" +
             "'KEY' TEXT PRIMARY KEY NOT NULL ," +                                    // 0: key
             "'VALUE' BLOB);");                                                       // 1: value
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONFIG'";
     db.execSQL(sql);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((Config) entity);
  }

  @Override
  public String c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  /**
   * Checks isNull first so that a NULL key column comes back as null.
   */
  public String readKeyFromCursor(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
  }

  public Config readEntity(Cursor cursor, int offset) {
      Config entity = new Config( //
          cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
          cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1) // value
      );
      return entity;
  }

  @Override
  public Config d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  /**
   * The key is the caller's own text, not the SQLite rowid, so rowId is ignored and the entity's
   * existing key is returned unchanged.
   */
  protected String setKeyAfterInsert(Config entity, long rowId) {
      return entity.getKey();
  }

  public String getKey(Config entity) {
      if (entity != null) {
          return entity.getKey();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((Config) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((Config) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, Config entity) {
      // Bindings stay on a statement between executions, so clearing first makes a null key or
      // value bind as NULL instead of the previous entity's value.
      stmt.clearBindings();

      String key = entity.getKey();
      if (key != null) {
          stmt.bindString(1, key);
      }

      byte[] value = entity.getValue();
      if (value != null) {
          stmt.bindBlob(2, value);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (Config) entity);
  }

  protected void attachDaoSession(Config entity) {
      super.b(entity);
  }

  public static class Properties {
      /**
       * Ordinals 0 and 1 follow the createTable column order, and only Key passes true.
       */
      public final static a.a.a.n Key = new a.a.a.n(0, String.class, "key", true, "KEY", ConfigDao.TABLENAME);
      public final static a.a.a.n Value = new a.a.a.n(1, byte[].class, "value", false, "VALUE", ConfigDao.TABLENAME);
  }
}
