/*
 * Maps Experience objects to the EXPERIENCE SQLite table: static helpers create and drop it with
 * two indexes, bindEntityValues fills statement positions 1–7, and readEntity rebuilds an object
 * from seven cursor columns. Reads use the cached query from b(), which lists Experience columns,
 * then PHOTO columns, then the join from c(). loadCurrentEntity splits each such row into the
 * Experience and its Photo. The stored session reaches the PhotoDao and is handed to entities in
 * attachDaoSession.
 */
package com.vallalia.lvtu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class ExperienceDao extends a.a.a.d<Experience, Long> {
  public static final String TABLENAME = "EXPERIENCE";

  /**
   * Cached SELECT text, null until b() first runs and reused after that.
   */
  private String selectSql;
  private String joinSql;

  /**
   * Kept as LvtuSession so the join code can call getPhotoDao().
   */
  private LvtuSession daoSession;

  public ExperienceDao(a.a.a.b.a_2 config, LvtuSession daoSession) {
     super(config, daoSession);
     this.daoSession = daoSession;
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
     // The same prefix also goes into both CREATE INDEX statements, so with true a repeat call
     // does nothing; with false, running on an existing schema makes execSQL throw SQLException.
     String constraint = ifNotExists ? "IF NOT EXISTS " : "";
             // As INTEGER PRIMARY KEY, '_id' aliases the rowid, so an insert with it unbound gets
             // its id from SQLite; this column order must match bind positions 1–7 and readEntity
             // offsets 0–6.
             db.execSQL("CREATE TABLE " + constraint + "'EXPERIENCE' (" +
                     "'_id' INTEGER PRIMARY KEY ," +                                 // 0: id
                     "'NAME' TEXT," +                                                // 1: name
                     "'PHOTO_ID' INTEGER," +                                         // 2: photoId
                     "'BEGIN_TIME' INTEGER," +                                       // 3: beginTime
                     "'LAST_MODIFY_TIME' INTEGER," +                                 // 4: lastModifyTime
                     "'STATUS' INTEGER," +                                           // 5: status
                     "'INFO' BLOB);");                                               // 6: info
     db.execSQL("CREATE INDEX " + constraint + "IDX_EXPERIENCE_PHOTO_ID ON EXPERIENCE" +
                                                     " (PHOTO_ID);");
     db.execSQL("CREATE INDEX " + constraint + "IDX_EXPERIENCE_STATUS ON EXPERIENCE" +
                                                     " (STATUS);");
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
     // With false, dropping a missing table makes execSQL throw; SQLite removes the table's
     // indexes along with it.
     String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EXPERIENCE'";
     db.execSQL(sql);
  }

	  protected Experience loadCurrentEntity(Cursor cursor, boolean lock) {
	     Experience entity = (Experience) a(cursor, 0, lock);
	     // offset is the length of the array b() writes first into the SELECT, so it marks where
	     // the PHOTO columns start; if that array held 7 entries, the Photo would be read from
	     // column 7 on.
	     int offset = g().length;

	    {
	        Photo photo = (Photo) a(daoSession.getPhotoDao(), cursor, offset);
	        entity.setPhoto(photo);
	     }
	  
	     return entity;    
	  }

  @Override
	public String b() {
		// Built once; the order of Experience columns, comma, PHOTO columns, then c() is what the
		// offset in loadCurrentEntity depends on.
		if (selectSql == null) {
	        StringBuilder builder = new StringBuilder("SELECT ");
	        a.a.a.b.e.a(builder, "EXPERIENCE", g());
	        builder.append(',');
	        a.a.a.b.e.a(builder, "PHOTO", daoSession.getPhotoDao().g());
	
	         builder.append(c());
	
	         selectSql = builder.toString();
	     }
	     return selectSql;
	}

  @Override
	protected void b(Object entity) {
       attachDaoSession((Experience)entity);
	}

  @Override
	public Object c(Cursor cursor, int offset) {
		return readKeyFromCursor(cursor, offset);
	}

@Override
public String c() {
	    if (joinSql == null) {
	        StringBuilder builder = new StringBuilder(" FROM ");
	        builder.append("EXPERIENCE ");
	         // INNER JOIN leaves out any Experience whose PHOTO_ID is NULL or matches no PHOTO
	         // row, so queries built from b() never return it.
	         builder.append(" INNER JOIN PHOTO ON EXPERIENCE.'PHOTO_ID'=PHOTO.'_id'");
	         builder.append(' ');
	        joinSql = builder.toString();
	     }
	     return joinSql;
}
    public Long readKeyFromCursor(Cursor cursor, int offset) {
        // isNull is checked first so an SQL NULL key becomes a null Long, not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    public Experience readEntity(Cursor cursor, int offset) {
        // Adding offset lets the same reader work when these seven columns follow others in a
        // joined row.
        Experience entity = new Experience( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // photoId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // beginTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // lastModifyTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6) // info
        );
        return entity;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
    protected Long setKeyAfterInsert(Experience entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Experience entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Object a(Object entity) {
        return getKey((Experience)entity);
    }

    @Override    
    protected boolean a() {
        return true;
    }
    
    @Override
	protected Object b(Cursor cursor, boolean lock) {
		return loadCurrentEntity(cursor, lock);
	}

    @Override
	protected Object a(Object entity, long rowId) {
		return setKeyAfterInsert((Experience)entity, rowId);
	}

	protected void bindEntityValues(SQLiteStatement stmt, Experience entity) {
        // Resetting first makes every position NULL, so a field skipped below is stored as NULL,
        // not as a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound, '_id' is NULL on insert and SQLite assigns the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindLong(3, photoId);
        }
 
        Long beginTime = entity.getStartTime();
        if (beginTime != null) {
            stmt.bindLong(4, beginTime);
        }
        Long lastModifyTime = entity.getEndTime();
        if (lastModifyTime != null) {
            stmt.bindLong(5, lastModifyTime);
        }
 
        Long status = entity.getRating();
        if (status != null) {
            stmt.bindLong(6, status);
        }
 
        byte[] info = entity.getThumbnail();
        if (info != null) {
            stmt.bindBlob(7, info);
        }
    
	}

    @Override
	protected void a(SQLiteStatement stmt, Object entity) {
		bindEntityValues(stmt, (Experience)entity);
	}

	protected void attachDaoSession(Experience entity) {
		super.b(entity);
        entity.setDaoSession(daoSession);
	}

    public static class Properties {

            /**
             * Ordinals 0–6 and the column names line up with createTable and the readEntity
             * offsets; only Id passes true.
             */
            public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", ExperienceDao.TABLENAME);
            public final static a.a.a.n Name = new a.a.a.n(1, String.class, "name", false, "NAME", ExperienceDao.TABLENAME);
            public final static a.a.a.n PhotoId = new a.a.a.n(2, Long.class, "photoId", false, "PHOTO_ID", ExperienceDao.TABLENAME);
            public final static a.a.a.n BeginTime = new a.a.a.n(3, Long.class, "beginTime", false, "BEGIN_TIME", ExperienceDao.TABLENAME);
            public final static a.a.a.n LastModifyTime = new a.a.a.n(4, Long.class, "lastModifyTime", false, "LAST_MODIFY_TIME", ExperienceDao.TABLENAME);
            public final static a.a.a.n Status = new a.a.a.n(5, Long.class, "status", false, "STATUS", ExperienceDao.TABLENAME);
            public final static a.a.a.n Info = new a.a.a.n(6, byte[].class, "info", false, "INFO", ExperienceDao.TABLENAME);
        }
}
