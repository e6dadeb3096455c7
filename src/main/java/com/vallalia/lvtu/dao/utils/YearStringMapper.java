/*
 * Cursor mapper that returns each row's first column as a string, used for photo years.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.t;

import android.database.Cursor;

final class YearStringMapper implements t {
    public String readYear(Cursor cursor) {
        return cursor.getString(0);
    }

    @Override
    public Object b(Cursor cursor) {
        return readYear(cursor);
    }
}
