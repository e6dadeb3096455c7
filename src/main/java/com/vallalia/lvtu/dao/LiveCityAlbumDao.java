/*
 * Maps LiveCityAlbum objects to LIVE_CITY_ALBUM, which holds an autoincrement '_id' and an indexed
 * PHOTO_ID. Its query from b() uses a LEFT JOIN to PHOTO, so album rows without a matching photo
 * still come back. loadCurrentEntity reads the album from column 0 and a Photo from the columns
 * after it. bindEntityValues puts the live city id in position 1 and the photo id in position 2,
 * and setKeyAfterInsert stores the new rowid as that live city id.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class LiveCityAlbumDao extends a.a.a.d<LiveCityAlbum, Long> {
  public static final String TABLENAME = "LIVE_CITY_ALBUM";

  private String selectSql;
  private String joinSql;

  private LvtuSession daoSession;

  public LiveCityAlbumDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // The same prefix guards the index; without it, a rerun on an existing table makes execSQL
     // throw.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
             // AUTOINCREMENT keeps the ids of deleted rows from being reused; this order matches
             // offsets 0–1 and bind positions 1–2.
             db.execSQL("CREATE TABLE " + constraint + "'LIVE_CITY_ALBUM' (" +
                     "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +                                 // 0: id
                     "'PHOTO_ID' INTEGER);");                                          // 1: photoId
     db.execSQL("CREATE INDEX " + constraint + "IDX_LIVE_CITY_ALBUM_PHOTO_ID ON LIVE_CITY_ALBUM" +
                                                     " (PHOTO_ID);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_CITY_ALBUM'";
     db.execSQL(sql);
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("LIVE_CITY_ALBUM ");
          // LEFT JOIN keeps albums whose PHOTO_ID is NULL or unmatched; in those rows every PHOTO
          // column is NULL when the Photo is read.
          builder.append(" LEFT JOIN PHOTO ON LIVE_CITY_ALBUM.'PHOTO_ID'=PHOTO.'_id'");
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

    protected LiveCityAlbum loadCurrentEntity(Cursor cursor, boolean lock) {
        LiveCityAlbum entity = (LiveCityAlbum) a(cursor, 0, lock);
        // offset is the length of the array b() lists first, so with 2 entries the PHOTO columns
        // start at column 2.
        int offset = g().length;
        {
            Photo photo = (Photo) a(daoSession.getPhotoDao(), cursor, offset);
            entity.setPhoto(photo);
         }
         return entity;    
      }

  @Override
public String b() {
	// Built once and reused; this column order is what the offset in loadCurrentEntity assumes.
	if (selectSql == null) {
        StringBuilder builder = new StringBuilder("SELECT ");
        a.a.a.b.e.a(builder, "LIVE_CITY_ALBUM", g());
        builder.append(',');
        a.a.a.b.e.a(builder, "PHOTO", daoSession.getPhotoDao().g());

         builder.append(c());

         selectSql = builder.toString();
     }
     return selectSql;
}

  @Override
	protected void b(Object entity) {
       attachDaoSession((LiveCityAlbum)entity);
	}

  @Override
	public Object c(Cursor cursor, int offset) {
		return readKeyFromCursor(cursor, offset);
	}

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      // An SQL NULL maps to a null Long.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }    
  
  public LiveCityAlbum readEntity(Cursor cursor, int offset) {
      LiveCityAlbum entity = new LiveCityAlbum( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // photoId
      );
      return entity;
  }
   
    protected Long setKeyAfterInsert(LiveCityAlbum entity, long rowId) {
        entity.setLiveCityId(rowId);
        return rowId;
    }
    
    public Long getKey(LiveCityAlbum entity) {
        if(entity != null) {
            // A null entity gives a null key.
            return entity.getLiveCityId();
        } else {
            return null;
        }
    }

    @Override
    public Object a(Object entity) {
        return getKey((LiveCityAlbum)entity);
    }

    @Override    
    protected boolean a() {
        return true;
    }

    @Override
	protected Object a(Object entity, long rowId) {
		return setKeyAfterInsert((LiveCityAlbum)entity, rowId);
	}

	protected void bindEntityValues(SQLiteStatement stmt, LiveCityAlbum entity) {
        // Clearing first means a null live city id binds as NULL, so SQLite assigns '_id' on
        // insert.
        stmt.clearBindings();
 
        Long photoId = entity.getLiveCityId();
        if (photoId != null) {
            stmt.bindLong(1, photoId);
        }
 
        Long status = entity.getPhotoId();
        if (status != null) {
            stmt.bindLong(2, status);
        }
	}
    
	@Override
	protected void a(SQLiteStatement stmt, Object entity) {
        bindEntityValues(stmt, (LiveCityAlbum)entity);
	}

	protected void attachDaoSession(LiveCityAlbum entity) {
		super.b(entity);
        // The session is set after the base-class step.
        entity.setSession(daoSession);
	}

    public static class Properties {
             /**
              * Ordinals match the readEntity offsets; only Id passes true.
              */
             public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", LiveCityAlbumDao.TABLENAME);
            public final static a.a.a.n PhotoId = new a.a.a.n(1, Long.class, "photoId", false, "PHOTO_ID", LiveCityAlbumDao.TABLENAME);
          }
}
