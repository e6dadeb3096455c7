package com.vallalia.lvtu.dao;

public class HomeAlbumDao$Properties {
         /**
          * Indexes and names follow HomeAlbumDao.createTable, and Id marks the '_id' primary key.
          */
         public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", HomeAlbumDao.TABLENAME);
        public final static a.a.a.n PhotoId = new a.a.a.n(1, Long.class, "photoId", false, "PHOTO_ID", HomeAlbumDao.TABLENAME);
      }
