/*
 * Opens the config database like ConfigOpenHelper but handles any schema upgrade by discarding the
 * data: the tables ConfigDaoMaster.dropAllTables covers are dropped and the schema is rebuilt
 * through onCreate.
 */
package com.vallalia.lvtu.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Helper for creating tables. Drops tables in the upgrade path.
 */
public class ConfigDevOpenHelper extends ConfigOpenHelper {

    public ConfigDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // The drop has to come before onCreate so that the tables can be created again. All stored
        // config rows are lost on upgrade.
        ConfigDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
