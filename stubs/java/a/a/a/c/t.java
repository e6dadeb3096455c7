/*
 * greenDAO fork (a.a.a.*): maps the current row of a cursor to one result object.
 */
package a.a.a.c;

import android.database.Cursor;

public interface t {
    Object b(Cursor cursor);
}
