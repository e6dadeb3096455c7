/*
 * Maps Place entities to the four-column POI table: an INTEGER PRIMARY KEY _id, a name, a parent
 * id and a thumbnail blob. readEntity and bindEntityValues use the same column order as
 * createTable and the Properties ordinals. setKeyAfterInsert copies the rowid that SQLite assigns
 * on insert back into the Place.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for the POI table, whose rows are Place entities.
 */
public class PoiDao extends a.a.a.d<Place, Long> {
  public static final String TABLENAME = "POI";

  private LvtuSession daoSession;

  public PoiDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     // _id is an INTEGER PRIMARY KEY and therefore the rowid itself. PARENT_ID has no index, so
     // filters on it scan the table.
     db.execSQL("CREATE TABLE " + constraint + "'POI' (" +
             "'_id' INTEGER PRIMARY KEY ," +                                          // 0: poiKey
             "'NAME' TEXT," +                                                         // 1: poiName
             "'PARENT_ID' INTEGER," +                                                 // 2: parentId
             "'THUMBNAIL' BLOB);");                                                   // 3: thumbnail
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POI'";
     db.execSQL(sql);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((Place) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  /**
   * Columns are read in the order _id, NAME, PARENT_ID, THUMBNAIL, which matches the Place
   * constructor's argument order. Each NULL column gives a null field.
   */
  public Place readEntity(Cursor cursor, int offset) {
      Place entity = new Place( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // poiKey
          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // poiName
          cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // parentId
          cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3) // thumbnail
      );
      return entity;
  }

  @Override
  public Place d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  /**
   * Example: inserting a Place whose id is null, which SQLite stores as rowid 5, sets getPlaceId()
   * to 5 and returns 5.
   */
  protected Long setKeyAfterInsert(Place entity, long rowId) {
      entity.setPlaceId(rowId);
      return rowId;
  }

  public Long getKey(Place entity) {
      if (entity != null) {
          return entity.getPlaceId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((Place) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((Place) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, Place entity) {
      // Bindings persist on a statement, so clearing first makes a null id, name, parent or
      // thumbnail bind as NULL rather than the last Place's value. With a null id, SQLite picks a
      // new rowid on insert.
      stmt.clearBindings();

      Long poiKey = entity.getPlaceId();
      if (poiKey != null) {
          stmt.bindLong(1, poiKey);
      }

      String poiName = entity.getName();
      if (poiName != null) {
          stmt.bindString(2, poiName);
      }

      Long parentId = entity.getParentId();
      if (parentId != null) {
          stmt.bindLong(3, parentId);
      }

      byte[] thumbnail = entity.getThumbnail();
      if (thumbnail != null) {
          stmt.bindBlob(4, thumbnail);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (Place) entity);
  }

  protected void attachDaoSession(Place entity) {
      // Only the inherited step runs; the Place is not given the session.
      super.b(entity);
  }

  public static class Properties {
      /**
       * Ordinals 0 to 3 follow createTable. PoiKey alone passes true and maps to _id.
       */
      public final static a.a.a.n PoiKey = new a.a.a.n(0, Long.class, "poiKey", true, "_id", PoiDao.TABLENAME);
      public final static a.a.a.n PoiName = new a.a.a.n(1, String.class, "poiName", false, "NAME", PoiDao.TABLENAME);
      public final static a.a.a.n ParentId = new a.a.a.n(2, Long.class, "parentId", false, "PARENT_ID", PoiDao.TABLENAME);
      public final static a.a.a.n Thumbnail = new a.a.a.n(3, byte[].class, "thumbnail", false, "THUMBNAIL", PoiDao.TABLENAME);
  }
}
