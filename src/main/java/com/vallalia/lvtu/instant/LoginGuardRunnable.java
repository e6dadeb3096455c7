/*
 * Calls handleLongClick on the clicked view through the listener's owning fragment. On API 14 and
 * later this shows the popup photo menu; before that it triggers the view's long click.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class LoginGuardRunnable implements Runnable {
    final LoginGuardClickListener clickListener;
    final View view;

    LoginGuardRunnable(LoginGuardClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void run() {
        this.clickListener.owner.handleLongClick(view);
    }
}
