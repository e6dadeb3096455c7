/*
 * Session holding the single ConfigDao of the config database, paired with the Config entity
 * class.
 */
package com.vallalia.lvtu.dao;

import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class ConfigSession extends c_2 {

    private final a.a.a.b.a_2 configDaoConfig;

    private final ConfigDao configDao;

    public ConfigSession(SQLiteDatabase db, a.a.a.a.d type,
            Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
        super(db);

        // daoConfigMap must hold an entry for ConfigDao.class, otherwise get returns null and
        // calling a() on it throws a NullPointerException.
        configDaoConfig = daoConfigMap.get(ConfigDao.class).a();
        configDaoConfig.a(type);

        // Built only after the config has had a(type) applied, and given this session while the
        // constructor is still running.
        configDao = new ConfigDao(configDaoConfig, this);

        a(Config.class, configDao);
    }
    
    public ConfigDao getConfigDao() {
        return configDao;
    }

}
