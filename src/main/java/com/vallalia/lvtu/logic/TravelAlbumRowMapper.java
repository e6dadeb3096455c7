/*
 * Maps each row of queryAlbums' grouped cursor to a PhotoRecord by fixed column position. It reads
 * column 0 into id and columns 1 to 4 into version, albumId, photoId and flag, then puts the
 * record into the shared cache keyed by id, which is where queryAlbums finds it.
 */
package com.vallalia.lvtu.logic;

import a.a.a.c.t;

import android.database.Cursor;

import java.util.Map;

class TravelAlbumRowMapper implements t {
    final Map cache;
    final TravelAlbumLogic owner;

    TravelAlbumRowMapper(TravelAlbumLogic owner, Map map) {
        this.owner = owner;
        cache = map;
    }

    @Override
    public Object b(Cursor cursor) {
        PhotoRecord q = new PhotoRecord(owner);
        int id = 0;
        int cursorId = id++;
        q.id = cursor.getLong(cursorId);

        int version = cursorId + 1;
        q.version = cursor.getInt(version);

        int albumId = version + 1;
        q.albumId = cursor.getLong(albumId);

        int photoId = albumId + 1;
        q.photoId = cursor.getLong(photoId);

        int flag = photoId + 1;
        q.flag = cursor.getInt(flag);

        // A later row with the same id replaces the earlier record in the cache.
        cache.put(q.id, q);
        return q;
    }
}
