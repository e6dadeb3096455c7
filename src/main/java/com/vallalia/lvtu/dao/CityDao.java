/*
 * Maps City objects to rows of the CITY table. createTable writes the schema, readEntity builds a
 * City from a cursor row starting at a given column, and bindEntityValues fills a prepared
 * statement with a City's fields. The one-letter overrides forward to these named methods.
 * Properties names each column again with the same index, so the column order in createTable,
 * readEntity, bindEntityValues and Properties must stay in step.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for the CITY table.
 */
public class CityDao extends a.a.a.d<City, Long> {
  public static final String TABLENAME = "CITY";

  private LvtuSession daoSession;

  public CityDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // With ifNotExists the statement does nothing when the table already exists, instead of
     // failing.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     // _id is INTEGER PRIMARY KEY, so SQLite makes it the rowid and assigns one when no id is
     // bound.
     db.execSQL("CREATE TABLE " + constraint + "'CITY' (" +
             "'_id' INTEGER PRIMARY KEY ," +                                          // 0: id
             "'NAME' TEXT," +                                                         // 1: name
             "'CODE' TEXT," +                                                         // 2: code
             "'UPDATE_TIME' INTEGER," +                                               // 3: updateTime
             "'THUMBNAIL' BLOB);");                                                   // 4: thumbnail
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     // With ifExists false, dropping a missing table makes execSQL throw SQLException.
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CITY'";
     db.execSQL(sql);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((City) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      // Column offset+0 is the key; a NULL there becomes a null Long rather than 0.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public City readEntity(Cursor cursor, int offset) {
      // Reads five columns from offset in schema order, each NULL becoming null; because of the
      // offset, a City can be read from a wider joined row, as CloudDao does after the CLOUD and
      // POI columns.
      City entity = new City( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
          cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
          cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // updateTime
          cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4) // thumbnail
      );
      return entity;
  }

  @Override
  public City d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  protected Long setKeyAfterInsert(City entity, long rowId) {
      // Copies the rowid SQLite assigned into the entity, which is how a City inserted with a null
      // id receives its id.
      entity.setId(rowId);
      return rowId;
  }

  public Long getKey(City entity) {
      if (entity != null) {
          return entity.getId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((City) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((City) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, City entity) {
      // The statement is reused, so old bindings are cleared first; a null field then stays
      // unbound and is stored as NULL, and a null id lets SQLite assign the rowid. Parameter n
      // holds schema column n-1.
      stmt.clearBindings();

      Long id = entity.getId();
      if (id != null) {
          stmt.bindLong(1, id);
      }

      String name = entity.getName();
      if (name != null) {
          stmt.bindString(2, name);
      }

      String code = entity.getCode();
      if (code != null) {
          stmt.bindString(3, code);
      }

      Long updateTime = entity.getUpdateTime();
      if (updateTime != null) {
          stmt.bindLong(4, updateTime);
      }

      byte[] thumbnail = entity.getThumbnail();
      if (thumbnail != null) {
          stmt.bindBlob(5, thumbnail);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (City) entity);
  }

  protected void attachDaoSession(City entity) {
      // Only the base hook runs; unlike Cloud and CloudLocal, City is given no session here.
      super.b(entity);
  }

  public static class Properties {
      public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", CityDao.TABLENAME);
      public final static a.a.a.n Name = new a.a.a.n(1, String.class, "name", false, "NAME", CityDao.TABLENAME);
      public final static a.a.a.n Code = new a.a.a.n(2, String.class, "code", false, "CODE", CityDao.TABLENAME);
      public final static a.a.a.n UpdateTime = new a.a.a.n(3, Long.class, "updateTime", false, "UPDATE_TIME", CityDao.TABLENAME);
      public final static a.a.a.n Thumbnail = new a.a.a.n(4, byte[].class, "thumbnail", false, "THUMBNAIL", CityDao.TABLENAME);
  }
}
