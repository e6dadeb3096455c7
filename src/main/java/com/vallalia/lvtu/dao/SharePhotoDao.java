/*
 * Maps SharePhoto entities to SHARE_PHOTO rows, whose ten columns run from photoId at 0 to
 * position at 9, and reads them together with their Share in one joined query. b() builds a SELECT
 * from SHARE_PHOTO's segment first, then SHARE's, then the FROM and LEFT JOIN text from c(), and
 * caches both strings after their first use. loadCurrentEntity reads the photo from the start of
 * each cursor row and the Share from the index where the SHARE segment begins, and attaches the
 * Share when there is one. Writes bind the ten columns through bindEntityValues, and each attached
 * photo receives this DAO's ShareDaoSession.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for SHARE_PHOTO: the photos of a share, keyed by PHOTO_ID. b() also loads the SHARE row.
 */
public class SharePhotoDao extends a.a.a.d<SharePhoto, Long> {
  public static final String TABLENAME = "SHARE_PHOTO";

  /**
   * Both strings are built on first use by b() and c() and reused afterwards; null means a string
   * has not been built yet.
   */
  private String selectSql;
  private String joinSql;

  private ShareDaoSession daoSession;

  public SharePhotoDao(a.a.a.b.a_2 config, ShareDaoSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // The same prefix also guards the CREATE INDEX below, so a repeated call with true skips both
     // the table and the index instead of failing on either.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
     db.execSQL("CREATE TABLE " + constraint + "'SHARE_PHOTO' (" +
             "'PHOTO_ID' INTEGER PRIMARY KEY ," +                                     // 0: photoId
             "'SHARE_ID' INTEGER," +                                                  // 1: shareId
             "'ALBUM_ID' INTEGER," +                                                  // 2: albumId
             "'CAPTION' TEXT," +                                                      // 3: caption
             "'EXIF' TEXT," +                                                         // 4: exif
             "'PATH' TEXT," +                                                         // 5: path
             "'THUMB_PATH' TEXT," +                                                   // 6: thumbPath
             "'FILE_SIZE' INTEGER," +                                                 // 7: fileSize
             "'THUMBNAIL' BLOB," +                                                    // 8: thumbnail
             "'POSITION' INTEGER);");                                                 // 9: position
     // SHARE_ID is indexed so that the photos of one share can be found without scanning the whole
     // table.
     db.execSQL("CREATE INDEX " + constraint + "IDX_SHARE_PHOTO_SHARE_ID ON SHARE_PHOTO" +
             " (SHARE_ID);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SHARE_PHOTO'";
     db.execSQL(sql);
  }

  @Override
  public String b() {
      // Segment order matters: SHARE_PHOTO's segment must come before SHARE's, because
      // loadCurrentEntity reads the Share starting at g().length, right after this DAO's own
      // columns.
      if (selectSql == null) {
          StringBuilder builder = new StringBuilder("SELECT ");
          a.a.a.b.e.a(builder, "SHARE_PHOTO", g());
          builder.append(',');
          // The SHARE segment comes from the Share DAO reached through the session, so the session
          // must already hold that DAO the first time b() runs.
          a.a.a.b.e.a(builder, "SHARE", daoSession.getShareDao().g());
          builder.append(c());
          selectSql = builder.toString();
      }
      return selectSql;
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("SHARE_PHOTO ");
          // LEFT JOIN keeps photos whose SHARE_ID is NULL or matches no SHARE row; for those rows
          // the SHARE columns of the result are NULL.
          builder.append(" LEFT JOIN SHARE ON SHARE_PHOTO.'SHARE_ID'=SHARE.'_id'");
          // The trailing space lets further clauses be appended directly after the join condition.
          builder.append(' ');
          joinSql = builder.toString();
      }
      return joinSql;
  }

  protected SharePhoto loadCurrentEntity(Cursor cursor, boolean lock) {
      SharePhoto entity = (SharePhoto) a(cursor, 0, lock);
      // The Share's columns start right after this DAO's g() entries; with 10 entries, for
      // example, the Share's _id is read from cursor index 10.
      int offset = g().length;
      {
          Share share = (Share) a(daoSession.getShareDao(), cursor, offset);
          // A null result leaves the photo's share untouched instead of setting it to null.
          if (share != null) {
              entity.setShare(share);
          }
      }
      return entity;
  }

  @Override
  protected SharePhoto b(Cursor cursor, boolean lock) {
      return loadCurrentEntity(cursor, lock);
  }

  @Override
  protected void b(Object entity) {
      attachDaoSession((SharePhoto) entity);
  }

  @Override
  public Long c(Cursor cursor, int offset) {
      return readKeyFromCursor(cursor, offset);
  }

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  public SharePhoto readEntity(Cursor cursor, int offset) {
      // The constructor takes shareId (column 1) before photoId (column 0), and the remaining
      // arguments follow columns 2 to 9; each index is the offset plus the column number, whatever
      // the argument position.
      SharePhoto entity = new SharePhoto( //
          cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // shareId
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // photoId
          cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // albumId
          cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // caption
          cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exif
          cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
          cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thumbPath
          cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // fileSize
          cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8), // thumbnail
          cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // position
      );
      return entity;
  }

  @Override
  public SharePhoto d(Cursor cursor, int offset) {
      return readEntity(cursor, offset);
  }

  protected Long setKeyAfterInsert(SharePhoto entity, long rowId) {
      entity.setPhotoId(rowId);
      return rowId;
  }

  public Long getKey(SharePhoto entity) {
      if (entity != null) {
          return entity.getPhotoId();
      } else {
          return null;
      }
  }

  @Override
  public Object a(Object entity) {
      return getKey((SharePhoto) entity);
  }

  @Override
  protected boolean a() {
      return true;
  }

  @Override
  protected Object a(Object entity, long rowId) {
      return setKeyAfterInsert((SharePhoto) entity, rowId);
  }

  protected void bindEntityValues(SQLiteStatement stmt, SharePhoto entity) {
      // Clearing first keeps a previous photo's values out of parameters that a null field leaves
      // unbound, so those columns are written as SQL NULL.
      stmt.clearBindings();

      // Parameter index is column number plus one, from PHOTO_ID at 1 to POSITION at 10, so the
      // thumbnail (column 8) binds at 9; a null photoId leaves the primary key unbound so that an
      // insert gets a row id from SQLite.
      Long photoId = entity.getPhotoId();
      if (photoId != null) {
          stmt.bindLong(1, photoId);
      }

      Long shareId = entity.getShareId();
      if (shareId != null) {
          stmt.bindLong(2, shareId);
      }

      Long albumId = entity.getAlbumId();
      if (albumId != null) {
          stmt.bindLong(3, albumId);
      }

      String caption = entity.getCaption();
      if (caption != null) {
          stmt.bindString(4, caption);
      }

      String exif = entity.getExif();
      if (exif != null) {
          stmt.bindString(5, exif);
      }

      String path = entity.getPath();
      if (path != null) {
          stmt.bindString(6, path);
      }

      String thumbPath = entity.getThumbPath();
      if (thumbPath != null) {
          stmt.bindString(7, thumbPath);
      }

      Long fileSize = entity.getFileSize();
      if (fileSize != null) {
          stmt.bindLong(8, fileSize);
      }

      byte[] thumbnail = entity.getThumbnail();
      if (thumbnail != null) {
          stmt.bindBlob(9, thumbnail);
      }

      Long position = entity.getPosition();
      if (position != null) {
          stmt.bindLong(10, position);
      }
  }

  @Override
  protected void a(SQLiteStatement stmt, Object entity) {
      bindEntityValues(stmt, (SharePhoto) entity);
  }

  protected void attachDaoSession(SharePhoto entity) {
      // The base call comes first, and then the photo receives the ShareDaoSession that was passed
      // to the constructor.
      super.b(entity);
      entity.setSession(daoSession);
  }

  /**
   * Ordinals 0 to 9 follow createTable's column order, not readEntity's argument order; only
   * PhotoId passes true, matching the PRIMARY KEY column.
   */
  public static class Properties {
      public final static a.a.a.n PhotoId = new a.a.a.n(0, Long.class, "photoId", true, "PHOTO_ID", SharePhotoDao.TABLENAME);
      public final static a.a.a.n ShareId = new a.a.a.n(1, Long.class, "shareId", false, "SHARE_ID", SharePhotoDao.TABLENAME);
      public final static a.a.a.n AlbumId = new a.a.a.n(2, Long.class, "albumId", false, "ALBUM_ID", SharePhotoDao.TABLENAME);
      public final static a.a.a.n Caption = new a.a.a.n(3, String.class, "caption", false, "CAPTION", SharePhotoDao.TABLENAME);
      public final static a.a.a.n Exif = new a.a.a.n(4, String.class, "exif", false, "EXIF", SharePhotoDao.TABLENAME);
      public final static a.a.a.n Path = new a.a.a.n(5, String.class, "path", false, "PATH", SharePhotoDao.TABLENAME);
      public final static a.a.a.n ThumbPath = new a.a.a.n(6, String.class, "thumbPath", false, "THUMB_PATH", SharePhotoDao.TABLENAME);
      public final static a.a.a.n FileSize = new a.a.a.n(7, Long.class, "fileSize", false, "FILE_SIZE", SharePhotoDao.TABLENAME);
      public final static a.a.a.n Thumbnail = new a.a.a.n(8, byte[].class, "thumbnail", false, "THUMBNAIL", SharePhotoDao.TABLENAME);
      public final static a.a.a.n Position = new a.a.a.n(9, Long.class, "position", false, "POSITION", SharePhotoDao.TABLENAME);
  }
}
