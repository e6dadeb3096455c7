/*
 * Updates the fragment's time label live while the user scrolls the date picker. It joins the
 * newly picked year, month and day with the hour, minute and second of the photo's current taken
 * time.
 */
package com.vallalia.lvtu.fragment;

import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DatePickerChangedListener implements DatePicker.OnDateChangedListener {
    final DatePickerClickListener clickListener;

    DatePickerChangedListener(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so 1 is added. Months and days are not zero-padded, so
        // month index 2 and day 7 give "year-3-7", which the yyyy-MM-dd pattern still parses.
        String date_selected = year + "-"
                + (datePicker.getMonth() + 1)
                + "-"
                + dayOfMonth;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long time = clickListener.fragment.photo.getTakenTime();
            Date date = new Date(time);
            // The hour, minute and second are read in the default time zone before the date is
            // replaced, so the time of day carries over to the new date.
            int hour = date.getHours();
            int min = date.getMinutes();
            int sec = date.getSeconds();
            date = sdf.parse(date_selected);
            date.setHours(hour);
            date.setMinutes(min);
            date.setSeconds(sec);
            // The label is redrawn from the picked date with the photo's time of day. The photo itself changes
            // only in DatePickerConfirmListener.
            clickListener.fragment.timeView.setText(DateFormat
                    .format("yyyy-MM-dd HH:mm:ss", date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
