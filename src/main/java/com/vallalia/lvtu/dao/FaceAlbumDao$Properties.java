package com.vallalia.lvtu.dao;

public class FaceAlbumDao$Properties {
         /**
          * Indexes and column names mirror FaceAlbumDao.createTable, and PhotoId is the key.
          */
         public final static a.a.a.n PhotoId = new a.a.a.n(0, Long.class, "photoId", true, "PHOTO_ID", FaceAlbumDao.TABLENAME);
         public final static a.a.a.n Status = new a.a.a.n(1, Long.class, "status", false, "STATUS", FaceAlbumDao.TABLENAME);
      }
