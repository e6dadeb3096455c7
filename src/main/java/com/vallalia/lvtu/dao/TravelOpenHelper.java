/*
 * Opens the travel database at schema version 1 and creates its two tables when SQLiteOpenHelper
 * first creates it; onUpgrade is left to a subclass such as TravelDatabaseHelper.
 */
package com.vallalia.lvtu.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class TravelOpenHelper extends SQLiteOpenHelper {

    public TravelOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        TravelDaoMaster.createAllTables(db, false);
    }
    
}
