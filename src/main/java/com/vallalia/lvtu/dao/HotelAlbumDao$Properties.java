package com.vallalia.lvtu.dao;

public class HotelAlbumDao$Properties {
         /**
          * Indexes and names follow HotelAlbumDao.createTable, and Id marks the '_id' primary key.
          */
         public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", HotelAlbumDao.TABLENAME);
        public final static a.a.a.n PhotoId = new a.a.a.n(1, Long.class, "photoId", false, "PHOTO_ID", HotelAlbumDao.TABLENAME);
      }
