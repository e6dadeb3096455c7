/*
 * Click handler that logs a stats event and hands a ShowInstantRunnable to
 * DialogHelper2.showDialogThen.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class ShowInstantClickListener implements View.OnClickListener {

    final InstantFragment fragment;

    ShowInstantClickListener(InstantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        InstantStats.logEvent(2, 71);
        DialogHelper2.showDialogThen(fragment.getActivity(), new ShowInstantRunnable(this));
    }
}
