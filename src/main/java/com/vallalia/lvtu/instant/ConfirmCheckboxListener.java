/*
 * Handles the confirm button of the unsubscribe dialog. It closes the dialog, logs a stats event
 * and hands the four checkbox states to the callback as one integer.
 */
package com.vallalia.lvtu.instant;

import android.view.View;
import android.widget.CheckBox;

import com.vallalia.lvtu.ui.view.ActionDialog;

final class ConfirmCheckboxListener implements View.OnClickListener {
    final ActionDialog dialog;
    final CheckBox boxA;
    final CheckBox boxB;
    final CheckBox boxC;
    final CheckBox boxD;
    final ResultCallback<Integer> callback;

    ConfirmCheckboxListener(ActionDialog actiondialog1, CheckBox checkbox,
            CheckBox checkbox1, CheckBox checkbox2, CheckBox checkbox3, ResultCallback<Integer> resultcallback) {
        dialog = actiondialog1;
        boxA = checkbox;
        boxB = checkbox1;
        boxC = checkbox2;
        boxD = checkbox3;
        callback = resultcallback;
    }

    // Combines the checked boxes into a bit mask (1, 2, 4, 8).
    @Override
    public void onClick(View v) {
        InstantStats.logEvent(25);
        dialog.cancel();
        Integer r = Integer.valueOf(0);
        // Results range from 0 to 15. For example, boxA and boxC checked give 1 + 4 = 5. With none
        // checked, onResult is still called, with 0.
        Integer rr = Integer.valueOf(r.intValue() + (boxA.isChecked()?1:0));
        Integer rrr = Integer.valueOf(rr.intValue() + (boxB.isChecked()?2:0));
        r = Integer.valueOf(rrr.intValue() + (boxC.isChecked()?4:0));
        Integer result = Integer.valueOf(r.intValue() + (boxD.isChecked()?8:0));
        callback.onResult(result);
    }
}
