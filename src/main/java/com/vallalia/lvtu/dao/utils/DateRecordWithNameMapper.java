/*
 * Builds a DayPhotos from a five-column cursor row, taking photo, video and sort values from
 * columns 0 to 2, a title from column 3 and a count from column 4, and deriving start, last and
 * updated time values from the first columns; b forwards to readRecord.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.t;

import android.database.Cursor;

import com.vallalia.lvtu.model.DayPhotos;

final class DateRecordWithNameMapper implements t {
    DateRecordWithNameMapper() {
    }

    public DayPhotos readRecord(Cursor cursor) {
        DayPhotos dayPhoto = new DayPhotos();
        if (cursor != null) {
            try {
                dayPhoto.setPhotoCount(cursor.getInt(0));
                dayPhoto.setVideoCount(cursor.getInt(1));
                dayPhoto.setSortIndex(cursor.getInt(2));
                // With columns 0 to 2 as 4, 5, 6 this gives 40000 + 500 + 6 = 40506.
                dayPhoto.setStartTime((long) (((cursor.getInt(0) * 10000) + (cursor.getInt(1) * 100)) + cursor.getInt(2)));
                dayPhoto.setLastTime((long) (((cursor.getInt(0) * 10000) + (cursor.getInt(1) * 100)) + cursor.getInt(2)));
                // This one packs columns 0 and 1, not 1 and 2, so 4 and 5 give 405.
                dayPhoto.setUpdatedAt((long) ((cursor.getInt(0) * 100) + cursor.getInt(1)));
                dayPhoto.setTitle(cursor.getString(3));
                dayPhoto.setCount(cursor.getInt(4));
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
