package com.vallalia.lvtu.instant;

import android.view.View;

import com.vallalia.lvtu.model.UploadMission;

/**
 * Closes the question and opens the description box for the mission.
 */
class DescribeClickListener implements View.OnClickListener {
    final UploadOwner owner;
    final UploadMission mission;

    DescribeClickListener(UploadOwner owner, UploadMission mission) {
        this.owner = owner;
        this.mission = mission;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        owner.showCommentDialog(mission);
    }
}
