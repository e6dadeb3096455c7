package com.vallalia.lvtu.dao;

public class ExperienceDao$Properties {

        /**
         * Indexes 0 to 6 and the column names must match ExperienceDao.createTable and readEntity.
         * Id is the only entry flagged true, matching '_id' as the primary key.
         */
        public final static a.a.a.n Id = new a.a.a.n(0, Long.class, "id", true, "_id", ExperienceDao.TABLENAME);
        public final static a.a.a.n Name = new a.a.a.n(1, String.class, "name", false, "NAME", ExperienceDao.TABLENAME);
        public final static a.a.a.n PhotoId = new a.a.a.n(2, Long.class, "photoId", false, "PHOTO_ID", ExperienceDao.TABLENAME);
        public final static a.a.a.n BeginTime = new a.a.a.n(3, Long.class, "beginTime", false, "BEGIN_TIME", ExperienceDao.TABLENAME);
        public final static a.a.a.n LastModifyTime = new a.a.a.n(4, Long.class, "lastModifyTime", false, "LAST_MODIFY_TIME", ExperienceDao.TABLENAME);
        public final static a.a.a.n Status = new a.a.a.n(5, Long.class, "status", false, "STATUS", ExperienceDao.TABLENAME);
        public final static a.a.a.n Info = new a.a.a.n(6, byte[].class, "info", false, "INFO", ExperienceDao.TABLENAME);
    }
