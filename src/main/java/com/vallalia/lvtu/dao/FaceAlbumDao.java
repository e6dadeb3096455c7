/*
 * Maps FaceAlbum objects to the FACE_ALBUM table, whose primary key is PHOTO_ID itself, alongside
 * an indexed STATUS column. Writes bind two positions in bindEntityValues. Reads use b(), which
 * selects FACE_ALBUM columns and then PHOTO columns over an inner join, and loadCurrentEntity
 * splits each row into the FaceAlbum and its Photo. The kept session supplies the PhotoDao and is
 * set on entities in attachDaoSession.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class FaceAlbumDao extends a.a.a.d<FaceAlbum, Long> {
  public static final String TABLENAME = "FACE_ALBUM";

  private String selectSql;
  private String joinSql;

  private LvtuSession daoSession;

  public FaceAlbumDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // With ifNotExists true the prefix also guards the index; with false, an existing table or
     // index makes execSQL throw.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
             // PHOTO_ID as INTEGER PRIMARY KEY aliases the rowid, so an insert with position 1
             // unbound gets a new rowid, which setKeyAfterInsert writes back into photoId.
             db.execSQL("CREATE TABLE " + constraint + "'FACE_ALBUM' (" +
                     "'PHOTO_ID' INTEGER PRIMARY KEY ," +                                 // 0: photoId
                     "'STATUS' INTEGER);");                                          // 1: status
     db.execSQL("CREATE INDEX " + constraint + "IDX_FACE_ALBUM_STATUS ON FACE_ALBUM" +
                                                     " (STATUS);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FACE_ALBUM'";
     db.execSQL(sql);
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("FACE_ALBUM ");
          // INNER JOIN drops albums whose PHOTO_ID matches no PHOTO row, so they are absent from
          // any query built on b().
          builder.append(" INNER JOIN PHOTO ON FACE_ALBUM.'PHOTO_ID'=PHOTO.'_id'");
          builder.append(' ');
          joinSql = builder.toString();
       }
       return joinSql;
  }
  
  @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
  @Override
protected Object b(Cursor cursor, boolean lock) {
	return loadCurrentEntity(cursor, lock);
}

    protected FaceAlbum loadCurrentEntity(Cursor cursor, boolean lock) {
        FaceAlbum entity = (FaceAlbum) a(cursor, 0, lock);
        // Photo columns start after as many columns as the array b() lists first; for example,
        // with 2 entries the Photo is read from column 2.
        int offset = g().length;
        {
            Photo photo = (Photo) a(daoSession.getPhotoDao(), cursor, offset);
            entity.setPhoto(photo);
         }
         return entity;    
      }

  @Override
public String b() {
	// Cached after the first call; the column order here is what the offset in loadCurrentEntity
	// relies on.
	if (selectSql == null) {
        StringBuilder builder = new StringBuilder("SELECT ");
        a.a.a.b.e.a(builder, "FACE_ALBUM", g());
        builder.append(',');
        a.a.a.b.e.a(builder, "PHOTO", daoSession.getPhotoDao().g());

         builder.append(c());

         selectSql = builder.toString();
     }
     return selectSql;
}

  @Override
	protected void b(Object entity) {
       attachDaoSession((FaceAlbum)entity);
	}

  @Override
	public Object c(Cursor cursor, int offset) {
		return readKeyFromCursor(cursor, offset);
	}

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      // An SQL NULL key comes back as null instead of a number.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }    
  
  public FaceAlbum readEntity(Cursor cursor, int offset) {
      FaceAlbum entity = new FaceAlbum( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // photoId
          cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // status
      );
      return entity;
  }
   
    protected Long setKeyAfterInsert(FaceAlbum entity, long rowId) {
        entity.setPhotoId(rowId);
        return rowId;
    }
    
    public Long getKey(FaceAlbum entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getPhotoId();
        } else {
            return null;
        }
    }

    @Override
    public Object a(Object entity) {
        return getKey((FaceAlbum)entity);
    }

    @Override    
    protected boolean a() {
        return true;
    }

    @Override
	protected Object a(Object entity, long rowId) {
		return setKeyAfterInsert((FaceAlbum)entity, rowId);
	}

	protected void bindEntityValues(SQLiteStatement stmt, FaceAlbum entity) {
        // Clearing first turns every unbound position into NULL, so a null field below is stored
        // as NULL.
        stmt.clearBindings();
 
        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindLong(1, photoId);
        }
 
        Long status = entity.getFaceAlbumId();
        if (status != null) {
            stmt.bindLong(2, status);
        }
	}
    
	@Override
	protected void a(SQLiteStatement stmt, Object entity) {
        bindEntityValues(stmt, (FaceAlbum)entity);
	}

	protected void attachDaoSession(FaceAlbum entity) {
		super.b(entity);
        entity.setDaoSession(daoSession);
	}

    public static class Properties {
             /**
              * Ordinals match the readEntity offsets; only PhotoId passes true, in line with its
              * role as primary key in createTable.
              */
             public final static a.a.a.n PhotoId = new a.a.a.n(0, Long.class, "photoId", true, "PHOTO_ID", FaceAlbumDao.TABLENAME);
             public final static a.a.a.n Status = new a.a.a.n(1, Long.class, "status", false, "STATUS", FaceAlbumDao.TABLENAME);
          }
}
