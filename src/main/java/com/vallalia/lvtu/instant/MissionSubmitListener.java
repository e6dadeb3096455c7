/*
 * Handles the submit button of an upload's comment dialog. It logs a stats event, dismisses the
 * dialog and passes the mission and the typed text to the owner's submit.
 */
package com.vallalia.lvtu.instant;

import android.view.View;
import android.widget.EditText;

import com.vallalia.lvtu.model.UploadMission;

class MissionSubmitListener implements View.OnClickListener {
    final UploadOwner owner;
    final UploadMission mission;
    final EditText text;

    MissionSubmitListener(UploadOwner owner1, UploadMission mission2, EditText text3) {
        owner = owner1;
        mission = mission2;
        text = text3;
    }

    @Override
    public void onClick(View v) {
            InstantStats.logEvent(61);
            owner.commentDialog.dismiss();
            owner.submit(mission, text.getText().toString());
    }
}
