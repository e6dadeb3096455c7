/*
 * Maps the EXPERIENCE_ALBUM link table and also builds one joined query that returns each link row
 * together with its EXPERIENCE and PHOTO rows. b() and c() build the SELECT text and the FROM/JOIN
 * text on first use, cache them, and take the other DAOs from the shared LvtuSession.
 * loadCurrentEntity then walks the joined row from left to right, keeping a running column offset.
 * The order of the three column groups in b() must match the order in which loadCurrentEntity
 * reads them.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for EXPERIENCE_ALBUM: which photo belongs to which experience, keyed by PHOTO_ID. b() also
 * loads the EXPERIENCE and PHOTO rows.
 */
public class ExperienceAlbumDao extends a.a.a.d<ExperienceAlbum, Long> {
  public static final String TABLENAME = "EXPERIENCE_ALBUM";

  private String selectSql;
  private String joinSql;

  private LvtuSession daoSession;

  public ExperienceAlbumDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     db.execSQL("CREATE TABLE " + constraint + "'EXPERIENCE_ALBUM' (" +
             "'PHOTO_ID' INTEGER PRIMARY KEY ," +                                     // 0: photoId
             "'EXPERIENCE_ID' INTEGER);");                                            // 1: experienceId
     // The index on EXPERIENCE_ID lets queries that filter on it avoid a full table scan. PHOTO_ID
     // needs no separate index because it is the primary key.
     db.execSQL("CREATE INDEX " + constraint + "IDX_EXPERIENCE_ALBUM_EXPERIENCE_ID ON EXPERIENCE_ALBUM" +
             " (EXPERIENCE_ID);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EXPERIENCE_ALBUM'";
     db.execSQL(sql);
  }

  /**
   * The result is cached after the first call, so the session's Experience and Photo DAOs must
   * exist by then. Column groups are listed as EXPERIENCE_ALBUM, then EXPERIENCE, then PHOTO, and
   * c() appends the FROM clause with its joins.
   */
  @Override
  public String b() {
      if (selectSql == null) {
          StringBuilder builder = new StringBuilder("SELECT ");
          a.a.a.b.e.a(builder, "EXPERIENCE_ALBUM", g());
          builder.append(',');
          a.a.a.b.e.a(builder, "EXPERIENCE", daoSession.getExperienceDao().g());
          builder.append(',');
          a.a.a.b.e.a(builder, "PHOTO", daoSession.getPhotoDao().g());
          builder.append(c());
          selectSql = builder.toString();
      }
      return selectSql;
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("EXPERIENCE_ALBUM ");
          // LEFT JOINs keep link rows whose experience or photo row is missing; the joined columns
          // for the missing row come back NULL.
          builder.append(" LEFT JOIN EXPERIENCE ON EXPERIENCE_ALBUM.'EXPERIENCE_ID'=EXPERIENCE.'_id'");
          builder.append(" LEFT JOIN PHOTO ON EXPERIENCE_ALBUM.'PHOTO_ID'=PHOTO.'_id'");
          builder.append(' ');
          joinSql = builder.toString();
      }
      return joinSql;
  }

  protected ExperienceAlbum loadCurrentEntity(Cursor cursor, boolean lock) {
      ExperienceAlbum entity = (ExperienceAlbum) a(cursor, 0, lock);
      // Example: if g() here has 2 entries and the Experience DAO's g() has 5, the experience is
      // read starting at column 2 and the photo starting at column 7.
      int offset = g().length;
      {
          Experience experience = (Experience) a(daoSession.getExperienceDao(), cursor, offset);
          // When nothing is returned, the relation is left as it was rather than cleared.
          if (experience != null) {
              entity.setExperience(experience);
          }
          offset += daoSession.getExperienceDao().g().length;
      }
      {
          Photo photo = (Photo) a(daoSession.getPhotoDao(), cursor, offset);
          if (photo != null) {
              entity.setPhoto(photo);
          }
      }
      return entity;
  }

  @Override
  protected ExperienceAlbum b(Cursor cursor, boolean lock) {
      return loadCurrentEntity(cursor, lock);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((ExperienceAlbum) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public ExperienceAlbum readEntity(Cursor cursor, int offset) {
      // The constructor takes experienceId before photoId, the reverse of the column order, so
      // column offset+1 is read first.
      ExperienceAlbum entity = new ExperienceAlbum( //
          cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // experienceId
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // photoId
      );
      return entity;
  }

  @Override
  public ExperienceAlbum d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  /**
   * PHOTO_ID is an INTEGER PRIMARY KEY and therefore SQLite's rowid. The rowid is returned, and
   * the entity's photoId is not changed here.
   */
  protected Long setKeyAfterInsert(ExperienceAlbum entity, long rowId) {
      return rowId;
  }

  public Long getKey(ExperienceAlbum entity) {
      if (entity != null) {
          return entity.getPhotoId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((ExperienceAlbum) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((ExperienceAlbum) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, ExperienceAlbum entity) {
      // Parameters 1 and 2 follow the createTable column order. Bindings persist on a statement,
      // so clearing first makes a null field bind as NULL. With a null photoId, SQLite assigns a
      // new rowid on insert.
      stmt.clearBindings();

      Long photoId = entity.getPhotoId();
      if (photoId != null) {
          stmt.bindLong(1, photoId);
      }

      Long experienceId = entity.getExperienceId();
      if (experienceId != null) {
          stmt.bindLong(2, experienceId);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (ExperienceAlbum) entity);
  }

  protected void attachDaoSession(ExperienceAlbum entity) {
      // After the inherited step, also gives the entity this DAO's LvtuSession.
      super.b(entity);
      entity.setDaoSession(daoSession);
  }

  public static class Properties {
      public final static a.a.a.n PhotoId = new a.a.a.n(0, Long.class, "photoId", true, "PHOTO_ID", ExperienceAlbumDao.TABLENAME);
      public final static a.a.a.n ExperienceId = new a.a.a.n(1, Long.class, "experienceId", false, "EXPERIENCE_ID", ExperienceAlbumDao.TABLENAME);
  }
}
