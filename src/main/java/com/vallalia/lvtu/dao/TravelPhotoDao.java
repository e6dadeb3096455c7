/*
 * Maps TravelPhoto2 entities to TRAVEL_PHOTO rows, whose thirteen columns run from id at 0 to
 * flags at 12, and reads them together with their Travel in one joined query. b() builds a SELECT
 * from TRAVEL_PHOTO's segment, then TRAVEL's segment taken from the TravelDao in the session, then
 * the FROM and LEFT JOIN text from c(), caching both strings after their first use.
 * loadCurrentEntity reads the photo from index 0 of each cursor row and the Travel from where the
 * TRAVEL segment begins, and attaches the Travel only when one is returned. Writes bind all
 * thirteen columns through bindEntityValues, and each attached photo receives this DAO's
 * TravelSession.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for TRAVEL_PHOTO: the photos of the travel albums, with TRAVEL_ID pointing at TRAVEL. b() also
 * loads the TRAVEL row.
 */
public class TravelPhotoDao extends a.a.a.d<TravelPhoto2, Long> {
  public static final String TABLENAME = "TRAVEL_PHOTO";

  /**
   * Both strings are built on first use by b() and c() and reused afterwards; null means a string
   * has not been built yet.
   */
  private String selectSql;
  private String joinSql;

  private TravelSession daoSession;

  public TravelPhotoDao(a.a.a.b.a_2 config, TravelSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // The same prefix guards the CREATE INDEX below, so a repeated call with true skips both the
     // table and the index.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     db.execSQL("CREATE TABLE " + constraint + "'TRAVEL_PHOTO' (" +
             "'_id' INTEGER PRIMARY KEY ," +                                          // 0: id
             "'TRAVEL_ID' INTEGER," +                                                 // 1: travelId
             "'PATH' TEXT," +                                                         // 2: path
             "'URI' TEXT," +                                                          // 3: uri
             "'NOTE' TEXT," +                                                         // 4: note
             "'CITY' TEXT," +                                                         // 5: city
             "'COUNTRY' TEXT," +                                                      // 6: country
             "'TAKEN_TIME' INTEGER," +                                                // 7: takenTime
             "'MODIFIED_TIME' INTEGER," +                                             // 8: modifiedTime
             "'WIDTH' INTEGER," +                                                     // 9: width
             "'HEIGHT' INTEGER," +                                                    // 10: height
             "'THUMBNAIL' BLOB," +                                                    // 11: thumbnail
             "'FLAGS' INTEGER);");                                                    // 12: flags
     // TRAVEL_ID is indexed so that the photos of one travel album can be found without a full
     // table scan.
     db.execSQL("CREATE INDEX " + constraint + "IDX_TRAVEL_PHOTO_TRAVEL_ID ON TRAVEL_PHOTO" +
             " (TRAVEL_ID);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TRAVEL_PHOTO'";
     db.execSQL(sql);
  }

  @Override
  public String b() {
      // Segment order matters: TRAVEL_PHOTO's columns must come first, because loadCurrentEntity
      // reads the Travel starting at g().length.
      if (selectSql == null) {
          StringBuilder builder = new StringBuilder("SELECT ");
          a.a.a.b.e.a(builder, "TRAVEL_PHOTO", g());
          builder.append(',');
          // The TRAVEL segment comes from the TravelDao held by the session, which must therefore
          // exist when b() first runs.
          a.a.a.b.e.a(builder, "TRAVEL", daoSession.getTravelDao().g());
          builder.append(c());
          selectSql = builder.toString();
      }
      return selectSql;
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("TRAVEL_PHOTO ");
          // LEFT JOIN keeps photos whose TRAVEL_ID is NULL or points at no TRAVEL row; in those
          // rows every TRAVEL column of the result is NULL.
          builder.append(" LEFT JOIN TRAVEL ON TRAVEL_PHOTO.'TRAVEL_ID'=TRAVEL.'_id'");
          // The trailing space lets further clauses be appended directly after the join condition.
          builder.append(' ');
          joinSql = builder.toString();
      }
      return joinSql;
  }

  protected TravelPhoto2 loadCurrentEntity(Cursor cursor, boolean lock) {
      // The photo fills the first columns of the row, from index 0.
      TravelPhoto2 entity = (TravelPhoto2) a(cursor, 0, lock);
      // The Travel's block begins right after this DAO's g() entries; with 13 entries, for
      // example, the Travel's _id is at index 13 and its flags at 13 + 7 = 20.
      int offset = g().length;
      {
          Travel travel = (Travel) a(daoSession.getTravelDao(), cursor, offset);
          // A null result leaves the photo's travel untouched instead of clearing it.
          if (travel != null) {
              entity.setTravel(travel);
          }
      }
      return entity;
  }

  @Override
  protected TravelPhoto2 b(Cursor cursor, boolean lock) {
      return loadCurrentEntity(cursor, lock);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((TravelPhoto2) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public TravelPhoto2 readEntity(Cursor cursor, int offset) {
      // Column k is read from offset + k in plain column order; width and height are the Integer
      // fields and use getInt, and with offset 0 the thumbnail comes from index 11.
      TravelPhoto2 entity = new TravelPhoto2( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // travelId
          cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
          cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uri
          cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // note
          cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city
          cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // country
          cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // takenTime
          cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // modifiedTime
          cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // width
          cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // height
          cursor.isNull(offset + 11) ? null : cursor.getBlob(offset + 11), // thumbnail
          cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // flags
      );
      return entity;
  }

  @Override
  public TravelPhoto2 d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  protected Long setKeyAfterInsert(TravelPhoto2 entity, long rowId) {
      entity.setId(rowId);
      return rowId;
  }

  public Long getKey(TravelPhoto2 entity) {
      if (entity != null) {
          return entity.getId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((TravelPhoto2) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((TravelPhoto2) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, TravelPhoto2 entity) {
      // Clearing first means fields that are null now are written as SQL NULL, rather than keeping
      // values bound for the previous photo.
      stmt.clearBindings();

      // Parameter index is column number plus one, from _id at 1 to FLAGS at 13; a null id leaves
      // the primary key unbound, so an insert gets its row id from SQLite.
      Long id = entity.getId();
      if (id != null) {
          stmt.bindLong(1, id);
      }

      Long travelId = entity.getTravelId();
      if (travelId != null) {
          stmt.bindLong(2, travelId);
      }

      String path = entity.getPath();
      if (path != null) {
          stmt.bindString(3, path);
      }

      String uri = entity.getUri();
      if (uri != null) {
          stmt.bindString(4, uri);
      }

      String note = entity.getNote();
      if (note != null) {
          stmt.bindString(5, note);
      }

      String city = entity.getCity();
      if (city != null) {
          stmt.bindString(6, city);
      }

      String country = entity.getCountry();
      if (country != null) {
          stmt.bindString(7, country);
      }

      Long takenTime = entity.getTakenTime();
      if (takenTime != null) {
          stmt.bindLong(8, takenTime);
      }

      Long modifiedTime = entity.getModifiedTime();
      if (modifiedTime != null) {
          stmt.bindLong(9, modifiedTime);
      }

      // Width and height are Integers, widened by bindLong here and read back with getInt in
      // readEntity.
      Integer width = entity.getWidth();
      if (width != null) {
          stmt.bindLong(10, width);
      }

      Integer height = entity.getHeight();
      if (height != null) {
          stmt.bindLong(11, height);
      }

      byte[] thumbnail = entity.getThumbnail();
      if (thumbnail != null) {
          stmt.bindBlob(12, thumbnail);
      }

      Long flags = entity.getFlags();
      if (flags != null) {
          stmt.bindLong(13, flags);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (TravelPhoto2) entity);
  }

  protected void attachDaoSession(TravelPhoto2 entity) {
      // The base call comes first, and then the photo receives the TravelSession, the same session
      // that supplies the TravelDao used in b() and loadCurrentEntity.
      super.b(entity);
      entity.setDaoSession(daoSession);
  }

  /**
   * Ordinals 0 to 12 and the column names follow createTable; Width and Height use Integer.class
   * to match their int reads, and only Id passes true, for the PRIMARY KEY column.
   */
  public static class Properties {
      public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n TravelId = new a.a.a.n(1, Long.class, "travelId", false, "TRAVEL_ID", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n Path = new a.a.a.n(2, String.class, "path", false, "PATH", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n Uri = new a.a.a.n(3, String.class, "uri", false, "URI", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n Note = new a.a.a.n(4, String.class, "note", false, "NOTE", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n City = new a.a.a.n(5, String.class, "city", false, "CITY", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n Country = new a.a.a.n(6, String.class, "country", false, "COUNTRY", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n TakenTime = new a.a.a.n(7, Long.class, "takenTime", false, "TAKEN_TIME", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n ModifiedTime = new a.a.a.n(8, Long.class, "modifiedTime", false, "MODIFIED_TIME", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n Width = new a.a.a.n(9, Integer.class, "width", false, "WIDTH", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n Height = new a.a.a.n(10, Integer.class, "height", false, "HEIGHT", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n Thumbnail = new a.a.a.n(11, byte[].class, "thumbnail", false, "THUMBNAIL", TravelPhotoDao.TABLENAME);
      public final static a.a.a.n Flags = new a.a.a.n(12, Long.class, "flags", false, "FLAGS", TravelPhotoDao.TABLENAME);
  }
}
