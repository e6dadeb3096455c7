/*
 * Click handler that logs a stats event and passes a RefreshRunnable to
 * DialogHelper2.showDialogThen instead of acting directly.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

    final InstantFragment fragment;

    RefreshClickListener2(InstantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        InstantStats.logEvent(2, 70);
        DialogHelper2.showDialogThen(fragment.getActivity(), new RefreshRunnable(this));
    }
}
