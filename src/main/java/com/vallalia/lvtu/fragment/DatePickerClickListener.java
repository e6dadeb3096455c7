/*
 * Opens a dialog with a date picker when the time label is tapped, for changing the photo's taken
 * date. The picker starts on the photo's current date. DatePickerChangedListener mirrors each
 * scroll into the label, DatePickerConfirmListener writes the chosen date back to the photo, and
 * DatePickerCancelListener just closes the dialog.
 */
package com.vallalia.lvtu.fragment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.view.ActionDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * editPhotoFragment
 */
class DatePickerClickListener implements View.OnClickListener {
    final EditPhotoFragment fragment;

    DatePickerClickListener(EditPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final ActionDialog dialog = new ActionDialog(fragment.getActivity());

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based like the DatePicker's month, so the values go straight into
        // init.
        calendar.setTimeInMillis(fragment.photo.getTakenTime());

        dialog.setTitle("修改照片时间");

        View content = LayoutInflater.from(fragment.getActivity()).inflate(
                R.layout.snippet_content_date_picker, null);
        DatePicker picker = (DatePicker) content.findViewById(R.id.picker);
        picker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DatePickerChangedListener(this));
        dialog.setCustomView(content);

        dialog.setSecondaryButtonRes(R.string.Ok, new DatePickerConfirmListener(this, picker, dialog));
        dialog.setPrimaryButtonRes(R.string.Cancel, new DatePickerCancelListener(this, dialog));

        // Above SDK 10 the picker is limited to the range from the epoch to now. Older levels lack
        // setMinDate and setMaxDate, so there the picker is moved to today's date, replacing the
        // photo's date set by init.
        if (Build.VERSION.SDK_INT > 10) {
            picker.setMinDate(0);
            picker.setMaxDate(System.currentTimeMillis());

        } else {
            Calendar today = Calendar.getInstance();
            today.setTime(new Date(System.currentTimeMillis()));
            picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                    today.get(Calendar.DAY_OF_MONTH));
        }

        dialog.show();
    }
}
