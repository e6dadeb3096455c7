/*
 * Maps CloudLocal objects to the three-column CLOUD_LOCAL table, whose primary key CLOUD_ID is the
 * id of the CLOUD row the local copy belongs to. The cached select lists CLOUD_LOCAL's columns and
 * then CLOUD's, and loadCurrentEntity reads one row in that order, attaching the Cloud when one is
 * read. Since there is no separate generated id, setKeyAfterInsert writes the inserted rowid into
 * cloudId.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for CLOUD_LOCAL: local copies of cloud photos, keyed by the cloud id. b() also loads the
 * CLOUD row.
 */
public class CloudLocalDao extends a.a.a.d<CloudLocal, Long> {
  public static final String TABLENAME = "CLOUD_LOCAL";

  private String selectSql;
  private String joinSql;

  private LvtuSession daoSession;

  public CloudLocalDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     // CLOUD_ID is INTEGER PRIMARY KEY and so the rowid: at most one local row can exist for each
     // cloud id.
     db.execSQL("CREATE TABLE " + constraint + "'CLOUD_LOCAL' (" +
             "'CLOUD_ID' INTEGER PRIMARY KEY ," +                                     // 0: cloudId
             "'PATH' TEXT," +                                                         // 1: path
             "'SORT_ORDER' INTEGER);");                                               // 2: sortOrder
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLOUD_LOCAL'";
     db.execSQL(sql);
  }

  @Override
  public String b() {
      // Built once and cached; CLOUD_LOCAL's columns come before CLOUD's, the order
      // loadCurrentEntity reads them in.
      if (selectSql == null) {
          StringBuilder builder = new StringBuilder("SELECT ");
          a.a.a.b.e.a(builder, "CLOUD_LOCAL", g());
          builder.append(',');
          a.a.a.b.e.a(builder, "CLOUD", daoSession.getCloudDao().g());
          builder.append(c());
          selectSql = builder.toString();
      }
      return selectSql;
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("CLOUD_LOCAL ");
          // LEFT JOIN keeps a local row whose CLOUD row is missing; the CLOUD columns are then
          // NULL.
          builder.append(" LEFT JOIN CLOUD ON CLOUD_LOCAL.'CLOUD_ID'=CLOUD.'_id'");
          builder.append(' ');
          joinSql = builder.toString();
      }
      return joinSql;
  }

  protected CloudLocal loadCurrentEntity(Cursor cursor, boolean lock) {
      CloudLocal entity = (CloudLocal) a(cursor, 0, lock);
      // The CLOUD part starts after the length of g(), the same array b() passed for CLOUD_LOCAL's
      // columns, which come first in the select.
      int offset = g().length;
      {
          Cloud cloud = (Cloud) a(daoSession.getCloudDao(), cursor, offset);
          // setCloud is skipped when no Cloud was read, as for a local row with no matching CLOUD
          // row.
          if (cloud != null) {
              entity.setCloud(cloud);
          }
      }
      return entity;
  }

  @Override
  protected CloudLocal b(Cursor cursor, boolean lock) {
      return loadCurrentEntity(cursor, lock);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((CloudLocal) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public CloudLocal readEntity(Cursor cursor, int offset) {
      // Three columns in schema order from offset, each NULL becoming null, so a local row can
      // also be read from inside a wider joined row.
      CloudLocal entity = new CloudLocal( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cloudId
          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
          cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // sortOrder
      );
      return entity;
  }

  @Override
  public CloudLocal d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  protected Long setKeyAfterInsert(CloudLocal entity, long rowId) {
      // The rowid returned by the insert is the CLOUD_ID value itself, since that column is the
      // INTEGER PRIMARY KEY.
      entity.setCloudId(rowId);
      return rowId;
  }

  public Long getKey(CloudLocal entity) {
      if (entity != null) {
          return entity.getCloudId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((CloudLocal) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((CloudLocal) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, CloudLocal entity) {
      // Cleared first because the statement is reused; a null cloudId stays unbound, and SQLite
      // then assigns the rowid, which setKeyAfterInsert copies back.
      stmt.clearBindings();

      Long cloudId = entity.getCloudId();
      if (cloudId != null) {
          stmt.bindLong(1, cloudId);
      }

      String path = entity.getPath();
      if (path != null) {
          stmt.bindString(2, path);
      }

      Long sortOrder = entity.getSortOrder();
      if (sortOrder != null) {
          stmt.bindLong(3, sortOrder);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (CloudLocal) entity);
  }

  protected void attachDaoSession(CloudLocal entity) {
      // After the base hook, the session is also stored on the entity.
      super.b(entity);
      entity.setDaoSession(daoSession);
  }

  public static class Properties {
      public final static a.a.a.n CloudId = new a.a.a.n(0, Long.class, "cloudId", true, "CLOUD_ID", CloudLocalDao.TABLENAME);
      public final static a.a.a.n Path = new a.a.a.n(1, String.class, "path", false, "PATH", CloudLocalDao.TABLENAME);
      public final static a.a.a.n SortOrder = new a.a.a.n(2, Long.class, "sortOrder", false, "SORT_ORDER", CloudLocalDao.TABLENAME);
  }
}
