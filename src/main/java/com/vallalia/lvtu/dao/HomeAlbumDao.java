/*
 * Maps HomeAlbum objects to HOME_ALBUM, which holds an autoincrement '_id' plus an indexed
 * PHOTO_ID. b() builds a cached SELECT of HOME_ALBUM columns and then PHOTO columns over the inner
 * join from c(). loadCurrentEntity reads the HomeAlbum from column 0 and a Photo from the columns
 * after it through the session's PhotoDao. bindEntityValues fills two positions, and
 * attachDaoSession hands the kept session to each entity it is given.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class HomeAlbumDao extends a.a.a.d<HomeAlbum, Long> {
  public static final String TABLENAME = "HOME_ALBUM";

  private String selectSql;
  private String joinSql;

  private LvtuSession daoSession;

  public HomeAlbumDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // The prefix guards both the table and its index; without it, a rerun makes execSQL throw.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
             // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row; offsets 0–1 in
             // readEntity follow this column order.
             db.execSQL("CREATE TABLE " + constraint + "'HOME_ALBUM' (" +
                     "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +                                 // 0: id
                     "'PHOTO_ID' INTEGER);");                                          // 1: photoId
     // Index on PHOTO_ID, the column c() joins against PHOTO._id.
     db.execSQL("CREATE INDEX " + constraint + "IDX_HOME_ALBUM_PHOTO_ID ON HOME_ALBUM" +
                                                     " (PHOTO_ID);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOME_ALBUM'";
     db.execSQL(sql);
  }

  @Override
  public String c() {
      if (joinSql == null) {
          StringBuilder builder = new StringBuilder(" FROM ");
          builder.append("HOME_ALBUM ");
          // INNER JOIN omits albums with a NULL or unmatched PHOTO_ID from every query built on
          // b().
          builder.append(" INNER JOIN PHOTO ON HOME_ALBUM.'PHOTO_ID'=PHOTO.'_id'");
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

    protected HomeAlbum loadCurrentEntity(Cursor cursor, boolean lock) {
        HomeAlbum entity = (HomeAlbum) a(cursor, 0, lock);
        // offset is the length of the array listed first in b(), so it is the index of the first
        // PHOTO column; with 2 entries it is 2.
        int offset = g().length;
        {
            Photo photo = (Photo) a(daoSession.getPhotoDao(), cursor, offset);
            entity.setPhoto(photo);
         }
         return entity;    
      }

  @Override
public String b() {
	// Built only while still null; later calls return the same string, including the join tail
	// from c().
	if (selectSql == null) {
        StringBuilder builder = new StringBuilder("SELECT ");
        a.a.a.b.e.a(builder, "HOME_ALBUM", g());
        builder.append(',');
        a.a.a.b.e.a(builder, "PHOTO", daoSession.getPhotoDao().g());

         builder.append(c());

         selectSql = builder.toString();
     }
     return selectSql;
}

  @Override
	protected void b(Object entity) {
       attachDaoSession((HomeAlbum)entity);
	}

  @Override
	public Object c(Cursor cursor, int offset) {
		return readKeyFromCursor(cursor, offset);
	}

  public Long readKeyFromCursor(Cursor cursor, int offset) {
      // isNull guards the key so an SQL NULL maps to a null Long.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }    
  
  public HomeAlbum readEntity(Cursor cursor, int offset) {
      HomeAlbum entity = new HomeAlbum( //
          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
          cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // photoId
      );
      return entity;
  }
   
    protected Long setKeyAfterInsert(HomeAlbum entity, long rowId) {
        entity.setPhotoId(rowId);
        return rowId;
    }
    
    public Long getKey(HomeAlbum entity) {
        // A null entity gives null instead of throwing.
        if(entity != null) {
            return entity.getPhotoId();
        } else {
            return null;
        }
    }

    @Override
    public Object a(Object entity) {
        return getKey((HomeAlbum)entity);
    }

    @Override    
    protected boolean a() {
        return true;
    }

    @Override
	protected Object a(Object entity, long rowId) {
		return setKeyAfterInsert((HomeAlbum)entity, rowId);
	}

	protected void bindEntityValues(SQLiteStatement stmt, HomeAlbum entity) {
        // Clearing bindings makes any position skipped below NULL rather than a stale value.
        stmt.clearBindings();
 
        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindLong(1, photoId);
        }
 
        Long status = entity.getHomeAlbumId();
        if (status != null) {
            stmt.bindLong(2, status);
        }
	}
    
	@Override
	protected void a(SQLiteStatement stmt, Object entity) {
        bindEntityValues(stmt, (HomeAlbum)entity);
	}

	protected void attachDaoSession(HomeAlbum entity) {
		super.b(entity);
        entity.setDaoSession(daoSession);
	}

    public static class Properties {
             /**
              * Ordinals 0 and 1 line up with the readEntity offsets and the createTable comments;
              * only Id passes true.
              */
             public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", HomeAlbumDao.TABLENAME);
            public final static a.a.a.n PhotoId = new a.a.a.n(1, Long.class, "photoId", false, "PHOTO_ID", HomeAlbumDao.TABLENAME);
          }
}
