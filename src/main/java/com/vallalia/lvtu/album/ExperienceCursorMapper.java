/*
 * Maps one cursor row to an ExperienceRow by column position: 0 to path, 1 to dateAdded, 2 to
 * photoId and 3 to sortKey. The override b only delegates to mapRow.
 */
package com.vallalia.lvtu.album;

import android.database.Cursor;

import a.a.a.c.t;

class ExperienceCursorMapper implements t {
    final ExperienceAlbumCoverTask task;

    /**
     * Columns are read by index, not by name, so the query's column order alone decides which
     * field each value lands in.
     */
    public ExperienceRow mapRow(Cursor paramCursor) {
        ExperienceRow localExperienceRow = new ExperienceRow();
        localExperienceRow.path = paramCursor.getString(0);
        localExperienceRow.dateAdded = paramCursor.getLong(1);
        localExperienceRow.photoId = paramCursor.getLong(2);
        localExperienceRow.sortKey = paramCursor.getLong(3);
        return localExperienceRow;
    }

    ExperienceCursorMapper(ExperienceAlbumCoverTask paramExperienceAlbumCoverTask) {
        this.task = paramExperienceAlbumCoverTask;
    }

    @Override
    public Object b(Cursor paramCursor) {
        return mapRow(paramCursor);
    }
}
