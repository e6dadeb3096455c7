/*
 * Maps HotelAlbum objects to HOTEL_ALBUM, which holds an autoincrement '_id' and an indexed
 * PHOTO_ID. Writes bind the hotel id to position 1 and the photo id to position 2.
 * setKeyAfterInsert stores the new rowid back as the hotel id, the same value getKey returns.
 * Reads use the cached SELECT from b(), with HOTEL_ALBUM columns and then PHOTO columns over an
 * inner join, and loadCurrentEntity splits each row into the album and its Photo.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class HotelAlbumDao extends a.a.a.d<HotelAlbum, Long> {
  public static final String TABLENAME = "HOTEL_ALBUM";

  private String selectSql;
  private String joinSql;

  private LvtuSession daoSession;

  public HotelAlbumDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // The prefix also goes into the index statement; with false, an existing table makes execSQL
     // throw.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
             // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows; this order matches
             // bind positions 1–2.
             db.execSQL("CREATE TABLE " + constraint + "'HOTEL_ALBUM' (" +
                     "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +                                 // 0: id
                     "'PHOTO_ID' INTEGER);");                                          // 1: photoId
     db.execSQL("CREATE INDEX " + constraint + "IDX_HOTEL_ALBUM_PHOTO_ID ON HOTEL_ALBUM" +
                                                     " (PHOTO_ID);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOTEL_ALBUM'";
     db.execSQL(sql);
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("HOTEL_ALBUM ");
          // INNER JOIN leaves out rows with a NULL or unmatched PHOTO_ID, so queries built on b()
          // never return them.
          builder.append(" INNER JOIN PHOTO ON HOTEL_ALBUM.'PHOTO_ID'=PHOTO.'_id'");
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

    protected HotelAlbum loadCurrentEntity(Cursor cursor, boolean lock) {
        HotelAlbum entity = (HotelAlbum) a(cursor, 0, lock);
        // Photo columns begin right after the array b() lists first; with 2 entries the Photo
        // starts at column 2.
        int offset = g().length;
        {
            Photo photo = (Photo) a(daoSession.getPhotoDao(), cursor, offset);
            entity.setPhoto(photo);
         }
         return entity;    
      }

  @Override
public String b() {
	// Computed once; the offset in loadCurrentEntity assumes this HOTEL_ALBUM-then-PHOTO order.
	if (selectSql == null) {
        StringBuilder builder = new StringBuilder("SELECT ");
        a.a.a.b.e.a(builder, "HOTEL_ALBUM", g());
        builder.append(',');
        a.a.a.b.e.a(builder, "PHOTO", daoSession.getPhotoDao().g());

         builder.append(c());

         selectSql = builder.toString();
     }
     return selectSql;
}

  @Override
	protected void b(Object entity) {
       attachDaoSession((HotelAlbum)entity);
	}

  @Override
	public Object c(Cursor cursor, int offset) {
		return readKeyFromCursor(cursor, offset);
	}

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      // An SQL NULL becomes a null Long instead of a number.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }    
  
  public HotelAlbum readEntity(Cursor cursor, int offset) {
      HotelAlbum entity = new HotelAlbum( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // photoId
      );
      return entity;
  }
   
    protected Long setKeyAfterInsert(HotelAlbum entity, long rowId) {
        // The insert's rowid is stored as the hotel id, the value getKey returns and
        // bindEntityValues puts in position 1.
        entity.setHotelId(rowId);
        return rowId;
    }
    
    public Long getKey(HotelAlbum entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getHotelId();
        } else {
            return null;
        }
    }

    @Override
    public Object a(Object entity) {
        return getKey((HotelAlbum)entity);
    }

    @Override    
    protected boolean a() {
        return true;
    }

    @Override
	protected Object a(Object entity, long rowId) {
		return setKeyAfterInsert((HotelAlbum)entity, rowId);
	}

	protected void bindEntityValues(SQLiteStatement stmt, HotelAlbum entity) {
        // Clearing first makes a null hotel id bind as NULL, which lets SQLite assign '_id' on
        // insert.
        stmt.clearBindings();
 
        Long photoId = entity.getHotelId();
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
        bindEntityValues(stmt, (HotelAlbum)entity);
	}

	protected void attachDaoSession(HotelAlbum entity) {
		// The base step runs first, then the session goes to the entity through setSession.
		super.b(entity);
        entity.setSession(daoSession);
	}

    public static class Properties {
             /**
              * Ordinals match the readEntity offsets; only Id passes true.
              */
             public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", HotelAlbumDao.TABLENAME);
            public final static a.a.a.n PhotoId = new a.a.a.n(1, Long.class, "photoId", false, "PHOTO_ID", HotelAlbumDao.TABLENAME);
          }
}
