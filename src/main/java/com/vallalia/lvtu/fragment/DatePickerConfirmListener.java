/*
 * Commits the date chosen in the picker when the dialog's Ok button is tapped. It keeps the
 * photo's existing time of day, stores the new timestamp on the photo, shows the date in the time
 * label and then closes the dialog.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;
import android.widget.DatePicker;

import com.vallalia.lvtu.ui.view.ActionDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  editPhotoFragment
 */
class DatePickerConfirmListener implements View.OnClickListener {
    final DatePickerClickListener clickListener;
    final DatePicker picker;
    final ActionDialog dialog;

    DatePickerConfirmListener(DatePickerClickListener clickListener, DatePicker picker, ActionDialog dialog) {
        this.clickListener = clickListener;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String date_selected = picker.getYear() + "-"
                + (picker.getMonth() + 1) + "-"
                + picker.getDayOfMonth();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            long time = clickListener.fragment.photo.getTakenTime();
            Date date = new Date(time);
            // The time of day is taken from the old timestamp in the default time zone before the
            // parsed date replaces it.
            int hour = date.getHours();
            int min = date.getMinutes();
            int sec = date.getSeconds();
            date = sdf.parse(date_selected);
            date.setHours(hour);
            date.setMinutes(min);
            date.setSeconds(sec);
            clickListener.fragment.photo.setTakenTime(date.getTime());
            // The label now shows only the date, separated by dots with a trailing dot (month
            // index 2, day 7 give "year.3.7."), not the full timestamp format used elsewhere.
            clickListener.fragment.timeView
                    .setText(picker.getYear() + "."
                            + (picker.getMonth() + 1) + "."
                            + picker.getDayOfMonth() + ".");
            // The dialog is dismissed only after a successful parse. On ParseException the trace
            // is printed, the dialog stays open and the photo is unchanged.
            dialog.dismiss();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
