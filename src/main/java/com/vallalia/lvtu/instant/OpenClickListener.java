/*
 * Logs events (2, 73) and 11, then opens the feature screen through Navigator using the clicked
 * view's context.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class OpenClickListener implements View.OnClickListener {
    final InstantFragment owner;

    OpenClickListener(InstantFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        InstantStats.logEvent(2, 73);
        InstantStats.logEvent(11);
        Navigator.openFeature(v.getContext());
    }
}
