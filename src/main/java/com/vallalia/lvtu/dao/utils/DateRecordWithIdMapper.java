/*
 * Builds a DayPhotos from one seven-column cursor row: record id, subtitle, photo, video and sort
 * values, an end time and a count, with columns 2 to 4 also packed into the start, last and
 * updated time values; b forwards to readRecord.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.t;

import android.database.Cursor;

import com.vallalia.lvtu.model.DayPhotos;

final class DateRecordWithIdMapper implements t {
    DateRecordWithIdMapper() {
    }

    public DayPhotos readRecord(Cursor cursor) {
        DayPhotos dayPhoto = new DayPhotos();
        // A null cursor gives back an empty DayPhotos.
        if (cursor != null) {
            try {
                dayPhoto.setRecordId(cursor.getInt(0));
                dayPhoto.setSubtitle(cursor.getString(1));
                dayPhoto.setPhotoCount(cursor.getInt(2));
                dayPhoto.setVideoCount(cursor.getInt(3));
                dayPhoto.setSortIndex(cursor.getInt(4));
                // Columns 2, 3 and 4 with values 1, 2, 3 give 10000 + 200 + 3 = 10203, summed as
                // int before the cast.
                dayPhoto.setStartTime((long) (((cursor.getInt(2) * 10000) + (cursor.getInt(3) * 100)) + cursor.getInt(4)));
                dayPhoto.setLastTime((long) (((cursor.getInt(2) * 10000) + (cursor.getInt(3) * 100)) + cursor.getInt(4)));
                // Only columns 3 and 4 are used here, so 2 and 3 give 203.
                dayPhoto.setUpdatedAt((long) ((cursor.getInt(3) * 100) + cursor.getInt(4)));
                // Column 5 is read as an int, so only 32-bit values survive.
                dayPhoto.setEndTime((long) cursor.getInt(5));
                dayPhoto.setCount(cursor.getInt(6));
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
