/*
 * Turns the current cursor row into a PhotoRow; the interface method b delegates to readRow.
 */
package com.vallalia.lvtu.logic;

import android.database.Cursor;

class PhotoRowMapper implements a.a.a.c.t {
    final TravelAlbumLogic owner;

    PhotoRowMapper(TravelAlbumLogic owner) {
        super();
        this.owner = owner;
    }

    /**
     * The query must select id, album id and version as columns 0, 1 and 2, in that order; the
     * cursor is not moved.
     */
    public PhotoRow readRow(Cursor cursor) {
        PhotoRow row = new PhotoRow(owner);
        row.id = cursor.getLong(0);
        row.albumId = cursor.getLong(1);
        row.version = cursor.getInt(2);
        return row;
    }

    @Override
    public Object b(Cursor cursor) {
        return readRow(cursor);
    }
}
