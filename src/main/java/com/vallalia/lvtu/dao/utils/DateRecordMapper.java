/*
 * Builds a DayPhotos from one four-column cursor row: columns 0 to 2 fill the photo, video and
 * sort fields, column 3 fills the count, and the first three are also packed into the start, last
 * and updated time values; b forwards to readRecord.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.t;

import android.database.Cursor;

import com.vallalia.lvtu.model.DayPhotos;

final class DateRecordMapper implements t {
    DateRecordMapper() {
    }

    public DayPhotos readRecord(Cursor cursor) {
        DayPhotos dayPhoto = new DayPhotos();
        // A null cursor yields an empty DayPhotos rather than null.
        if (cursor != null) {
            try {
                dayPhoto.setPhotoCount(cursor.getInt(0));
                dayPhoto.setVideoCount(cursor.getInt(1));
                dayPhoto.setSortIndex(cursor.getInt(2));
                // Computed in int before widening, so 5, 3, 7 give 50000 + 300 + 7 = 50307, and a
                // column 0 above 214748 wraps.
                dayPhoto.setStartTime((long) (((cursor.getInt(0) * 10000) + (cursor.getInt(1) * 100)) + cursor.getInt(2)));
                dayPhoto.setLastTime((long) (((cursor.getInt(0) * 10000) + (cursor.getInt(1) * 100)) + cursor.getInt(2)));
                dayPhoto.setUpdatedAt((long) ((cursor.getInt(1) * 100) + cursor.getInt(2)));
                dayPhoto.setCount(cursor.getInt(3));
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
