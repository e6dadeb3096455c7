/*
 * On a toolbar title click, logs event (2, 72) and passes DialogHelper2.showDialogThen a
 * LoginGuardRunnable for the clicked view; that runnable opens the photo menu through
 * handleLongClick.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class LoginGuardClickListener implements View.OnClickListener {
    final InstantFragment owner;

    LoginGuardClickListener(InstantFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        InstantStats.logEvent(2, 72);
        DialogHelper2.showDialogThen(this.owner.getActivity(), new LoginGuardRunnable(this, v));
    }
}
