/*
 * Turns the current cursor row into a two-entry map, reading column 0 as a string under "city" and
 * column 1 under "count"; b only forwards to readCityCounts.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.t;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

final class CityCountMapper implements t {
    CityCountMapper() {
    }

    public Map<String, String> readCityCounts(Cursor cursor) {
        Map<String, String> ccMap = new HashMap<String, String>();
        ccMap.put("city", cursor.getString(0));
        ccMap.put("count", cursor.getString(1));
        return ccMap;
    }

    @Override
    public Object b(Cursor cursor) {
        return readCityCounts(cursor);
    }
}
