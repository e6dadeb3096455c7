/*
 * Reads columns 0 and 1 of the current row as longs into a new LongPair's startValue and endValue;
 * b forwards to readPair, and the cursor is not checked for null.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.t;

import android.database.Cursor;

final class LongPairMapper implements t {
    LongPairMapper() {
    }

    public LongPair readPair(Cursor cursor) {
        LongPair pair = new LongPair();
        pair.startValue = cursor.getLong(0);
        pair.endValue = cursor.getLong(1);
        return pair;
    }

    @Override
    public Object b(Cursor cursor) {
        return readPair(cursor);
    }
}
