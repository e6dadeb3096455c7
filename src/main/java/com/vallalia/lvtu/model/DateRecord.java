/*
 * Record with a title and a millisecond time, turned into a numeric day key or a zero-padded date
 * string in the default calendar and time zone.
 */
package com.vallalia.lvtu.model;

import java.util.Calendar;

public class DateRecord {
	private String title;
	private long timeMillis;
	private long seqNo;

	public DateRecord() {
	}

	/**
	 * Builds year*10000 + month*100 + day, adding 1 to the 0-based Calendar month; month 3, day 5
	 * gives the low digits 0305, so keys sort by date.
	 */
	public int getDateKey() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.timeMillis);
		int month = calendar.get(2) + 1;
		int day = calendar.get(5);
		return calendar.get(1) * 10000 + (month * 100 + day);
	}

	public void setSeqNo(long seqNo) {
		this.seqNo = seqNo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Pads month and day to two digits across four branches, e.g. month 3, day 12 yields
	 * year年03月12日.
	 */
	public String formatDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.timeMillis);
		return calendar.get(2) + 1 > 9 && calendar.get(5) > 9 ?
				calendar.get(1) + "年" + (calendar.get(2) + 1) + "月" + calendar.get(5) + "日" :
				(calendar.get(2) + 1 <= 9 && calendar.get(5) > 9 ?
					calendar.get(1) + "年0" + (calendar.get(2) + 1) + "月" + calendar.get(5) + "日" :
					(calendar.get(2) + 1 > 9 && calendar.get(5) <= 9 ?
							calendar.get(1) + "年" + (calendar.get(2) + 1) + "月0" + calendar.get(5) + "日" :
							calendar.get(1) + "年0" + (calendar.get(2) + 1) + "月0" + calendar.get(5) + "日"));
	}

	public void setTimeMillis(long timeMillis) {
		this.timeMillis = timeMillis;
	}

	public String getTitle() {
		return this.title;
	}
}
