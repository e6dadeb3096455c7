/*
 * Builds a DayPhotos from a cursor row whose column 0 is skipped: column 1 is the title, columns 2
 * to 4 the photo, video and sort values, column 5 the count, and columns 2 to 4 also give the
 * derived time values; b forwards to readRecord.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.t;

import android.database.Cursor;

import com.vallalia.lvtu.model.DayPhotos;

final class NamedDateRecordMapper implements t {
    NamedDateRecordMapper() {
    }

    public DayPhotos readRecord(Cursor cursor) {
        DayPhotos dayPhoto = new DayPhotos();
        if (cursor != null) {
            try {
                dayPhoto.setTitle(cursor.getString(1));
                dayPhoto.setPhotoCount(cursor.getInt(2));
                dayPhoto.setVideoCount(cursor.getInt(3));
                dayPhoto.setSortIndex(cursor.getInt(4));
                // Values 2, 0, 9 in columns 2 to 4 give 20000 + 0 + 9 = 20009.
                dayPhoto.setStartTime((long) (((cursor.getInt(2) * 10000) + (cursor.getInt(3) * 100)) + cursor.getInt(4)));
                dayPhoto.setLastTime((long) (((cursor.getInt(2) * 10000) + (cursor.getInt(3) * 100)) + cursor.getInt(4)));
                // Packs columns 2 and 3 only, so 2 and 0 give 200.
                dayPhoto.setUpdatedAt((long) ((cursor.getInt(2) * 100) + cursor.getInt(3)));
                dayPhoto.setCount(cursor.getInt(5));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dayPhoto;
    }

    @Override
    public Object b(Cursor cursor) {
        return readRecord(cursor);
    }
}
