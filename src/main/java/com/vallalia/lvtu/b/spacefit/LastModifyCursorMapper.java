/*
 * Reads column 0 of a cursor as a Long, returning 0 for a null cursor. b simply delegates to
 * readLong.
 */
package com.vallalia.lvtu.b.spacefit;

import a.a.a.c.t;

import android.database.Cursor;

class LastModifyCursorMapper implements t {

    final QueryLastModifyTask owner;

    LastModifyCursorMapper(QueryLastModifyTask owner) {
        this.owner = owner;
    }

    public Long readLong(Cursor cursor) {
        return cursor != null ? cursor.getLong(0) : 0L;
    }

    @Override
    public Object b(Cursor arg0) {
        return readLong(arg0);
    }

}
