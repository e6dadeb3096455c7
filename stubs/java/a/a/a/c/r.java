/*
 * greenDAO fork under the obfuscated names the app uses: a select of columns and aggregates (see
 * a.a.a.g) built by z or j. Runs the SQL with its values as parameters.
 */
package a.a.a.c;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class r {
    final SQLiteDatabase db;
    final String sql;
    final String[] args;

    r(SQLiteDatabase db, String sql, String[] args) {
        this.db = db;
        this.sql = sql;
        this.args = args;
        if (z.a_3) {
            Log.d("greenDAO", "Built SQL for query: " + sql);
        }
    }

    /** Each row mapped by the mapper, in order. */
    @SuppressWarnings("unchecked")
    public <E> List<E> a(t mapper) {
        List<E> result = new ArrayList<E>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                result.add((E) mapper.b(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** The first column of the first row as a number; 0 when there is no row or it is null. */
    public long b() {
        Cursor cursor = db.rawQuery(sql, args);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return 0;
        } finally {
            cursor.close();
        }
    }
}
