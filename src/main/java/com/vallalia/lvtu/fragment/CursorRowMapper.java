/*
 * Reads each cursor row as a city name (column 0) and a count (column 1) and posts them to the UI
 * thread as an ItemUpdater; returns null.
 */
package com.vallalia.lvtu.fragment;

import android.database.Cursor;

class CursorRowMapper implements a.a.a.c.t {

	final LoadCitiesTask task;

	CursorRowMapper(LoadCitiesTask task) {
		this.task = task;
	}

	public Void readRow(Cursor cursor) {
		final String cityName = cursor.getString(0);
		final int count = cursor.getInt(1);
		task.fragment.getActivity().runOnUiThread(new ItemUpdater(this, cityName, count));
		return null;
	}

	@Override
	public Object b(Cursor cursor) {
		return readRow(cursor);
	}
}
