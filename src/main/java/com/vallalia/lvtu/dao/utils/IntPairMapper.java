/*
 * Reads columns 0 and 1 of the current row as ints into a new IntPair's startIndex and endIndex; b
 * forwards to readPair.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.t;

import android.database.Cursor;

final class IntPairMapper implements t {
    IntPairMapper() {
    }

    public IntPair readPair(Cursor cursor) {
        IntPair pair = new IntPair();
        pair.startIndex = cursor.getInt(0);
        pair.endIndex = cursor.getInt(1);
        return pair;
    }

    @Override
    public Object b(Cursor cursor) {
        return readPair(cursor);
    }
}
