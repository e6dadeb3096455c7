/*
 * Click handler that logs stats event 60, dismisses the owner's dialog, then passes the mission to
 * owner.processMission with a null second argument.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.vallalia.lvtu.model.UploadMission;

class MissionDismissListener implements View.OnClickListener {

    MissionDismissListener(UploadOwner owner, UploadMission mission) {
        this.owner = owner;
        this.mission = mission;
    }

    final UploadOwner owner;
    final UploadMission mission;

    @Override
    public void onClick(View v) {
        InstantStats.logEvent(60);
        owner.dialog.dismiss();
        owner.processMission(mission, null);
    }
}
