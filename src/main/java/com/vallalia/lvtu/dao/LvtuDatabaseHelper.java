/*
 * Concrete helper for the main database whose onUpgrade discards all stored data: it drops every
 * table, then rebuilds them through onCreate.
 */
package com.vallalia.lvtu.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class LvtuDatabaseHelper extends LvtuOpenHelper {

    public LvtuDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Dropping must come first, since onCreate creates the tables with ifNotExists false.
        LvtuDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
    
}
