/*
 * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default time zone,
 * giving an empty string for zero or negative times or when formatting throws.
 */
package com.vallalia.lvtu.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

	@SuppressLint("SimpleDateFormat")
	public static String formatTime(long millis, String formt) {
		if (millis > 0) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(formt);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(millis);
			try {
				return dateFormat.format(calendar.getTime());
			} catch (Exception e) {
			}
		}

		return "";
	}
}
