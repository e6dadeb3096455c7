/*
 * Opens the config database at schema version 1 and, when SQLiteOpenHelper first creates it,
 * builds its tables through ConfigDaoMaster.createAllTables; being abstract, it leaves
 * SQLiteOpenHelper's onUpgrade to a subclass.
 */
package com.vallalia.lvtu.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class ConfigOpenHelper extends SQLiteOpenHelper {

    public ConfigOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        ConfigDaoMaster.createAllTables(db, false);
    }
    
}
