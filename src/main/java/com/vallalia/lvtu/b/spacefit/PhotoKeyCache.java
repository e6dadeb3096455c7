/*
 * Keeps an in-memory, two-way map between integer photo ids and random 32-character hex keys,
 * stored in a SQLite file. loadFromDatabase picks that file and must run before saveToDatabase,
 * which opens the database from dbFile. On first use it creates the file, the table and the
 * indexes, then fills both maps from the table. getPhotoKey creates a key the first time an id is
 * asked for, and putPhotoKey records a given key only for an unknown id. saveToDatabase writes
 * every pair with insert-or-replace inside one transaction. Only getInstance is synchronized.
 */
package com.vallalia.lvtu.b.spacefit;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhotoKeyCache {
    private HashMap<Integer, String> idToKey = new HashMap<Integer, String>();
    private HashMap<String, Integer> keyToId = new HashMap<String, Integer>();
    private static PhotoKeyCache instance = null;

    public PhotoKeyCache() {
        dbFile = null;
        database = null;
    }

    public synchronized static PhotoKeyCache getInstance() {
        if (instance == null) {
            instance = new PhotoKeyCache();
        }

        return instance;
    }

    /**
     * Returns 0 for an unknown key, so a miss cannot be told apart from photo id 0.
     */
    public int getPhotoId(String sKey) {
        int nData = 0;
        if (keyToId.containsKey(sKey)) {
            nData = keyToId.get(sKey);
        }
        return nData;
    }

    public String getPhotoKey(int nPhotoId) {
        String sKey = null;

        // The key is a random UUID with its hyphens removed. Both maps are updated together so
        // that lookups in either direction agree.
        if (!idToKey.containsKey(nPhotoId)) {
            sKey = UUID.randomUUID().toString().replace("-", "");
            idToKey.put(nPhotoId, sKey);
            keyToId.put(sKey, nPhotoId);
            Log.i("getPhotoKey", "insert Photokey:" + sKey + "imgId" + nPhotoId);
        } else {
            sKey = idToKey.get(nPhotoId);
        }

        return sKey;
    }

    public void putPhotoKey(int nPhotoId, String sKey) {
        // An id that already has a key keeps it, and the new key is ignored. The key is not
        // checked in keyToId, so a key already held by another id would be repointed there.
        if (!idToKey.containsKey(nPhotoId)) {
            idToKey.put(nPhotoId, sKey);
            keyToId.put(sKey, nPhotoId);

            Log.i("getPhotoKey", "insert Photokey:" + sKey + "imgId" + nPhotoId);
        }

    }

    public boolean saveToDatabase() {
        // The database opens lazily at dbFile, which stays null until loadFromDatabase has run.
        if (database == null) {
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }

        final String insert_or_replace_cmd = "insert or replace into PhotoKeyTable(PhotoKey,PhotoId) values(?,?);";
        database.beginTransaction();
        try {
            SQLiteStatement stat = database.compileStatement(insert_or_replace_cmd);
            for (Map.Entry<Integer, String> it : idToKey.entrySet()) {
                stat.clearBindings();
                // PhotoKey is parameter 1 and PhotoId parameter 2, following the column order in
                // the insert statement.
                stat.bindLong(2, it.getKey());
                stat.bindString(1, it.getValue());

                stat.execute();
            }
            if (stat != null) {
                stat.clearBindings();
                stat.close();
            }

            // Only this call commits the writes. On SQLException, endTransaction rolls them back
            // and false is returned.
            database.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
        }

    }

    public void loadFromDatabase() {
        String sRootDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            sRootDir = Environment.getExternalStorageDirectory().getPath();
        } else {
            sRootDir = LvtuApplication.getInstance().getFilesDir().getPath();
        }

        // The path is the root directory followed by lvtu/photokey.dat. External storage is used
        // when mounted, and the app files directory otherwise.
        sRootDir += File.separator + "lvtu" + File.separator + "photokey.dat";
        dbFile = new File(sRootDir);
        if (!dbFile.exists()) {
            try {
                if (dbFile.createNewFile()) {
                    database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                    if (database != null) {
                        // The schema is created only when this call has just created the file.
                        // PhotoId is the integer primary key, so saveToDatabase replaces rows by
                        // id.
                        database.execSQL("CREATE TABLE IF NOT EXISTS " + "PhotoKeyTable" + "(" +
                                "PhotoKey " + "\t      " + " TEXT, "
                                + "PhotoId " + "\t\t  " + " INTEGER PRIMARY KEY" +
                                ")");

                        database.execSQL("CREATE INDEX IF NOT EXISTS " + "IX_PhotoKeyTableSql_Photoid" + " ON " + "PhotoKeyTable" + "(PhotoId);");
                        database.execSQL("CREATE INDEX IF NOT EXISTS " + "IX_PhotoKeyTableSql_PhotoKey" + " ON " + "PhotoKeyTable" + "(PhotoKey);");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // An existing file is opened here. The handle stays open in the field for later saves.
        if (database == null) {
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }

        Cursor cursor = null;
        try {
            final String select_cmd = "select PhotoKey,PhotoId from PhotoKeyTable;";
            cursor = database.rawQuery(select_cmd, null);
            if (cursor.moveToFirst()) {
                do {
                    // Column 0 is PhotoKey and column 1 is PhotoId, matching the select order.
                    // Loaded rows add to the current map entries and overwrite entries with the
                    // same id.
                    this.idToKey.put(cursor.getInt(1), cursor.getString(0));
                    this.keyToId.put(cursor.getString(0), cursor.getInt(1));
                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private File dbFile;
    private SQLiteDatabase database;
}
