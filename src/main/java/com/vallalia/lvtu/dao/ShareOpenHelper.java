/*
 * Opens the share database at schema version 1. When SQLiteOpenHelper creates a new database file,
 * it calls onCreate, which builds the Share and SharePhoto tables through ShareDaoMaster. The
 * class is abstract, so a subclass such as ShareDevOpenHelper supplies onUpgrade.
 */
package com.vallalia.lvtu.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Helper for creating tables.
 */
public abstract class ShareOpenHelper extends SQLiteOpenHelper {
    public ShareOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // Version 1 matches ShareDaoMaster.SCHEMA_VERSION.
        super(context, name, factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        // onCreate runs only for a database that has no schema yet, so the tables are created with
        // ifNotExists set to false.
        ShareDaoMaster.createAllTables(db, false);
    }
}
