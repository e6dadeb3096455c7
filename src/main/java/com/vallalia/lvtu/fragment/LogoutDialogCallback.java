/*
 * Passed to the login dialog as its DialogInterface; dismissing it restyles MyFragment's login
 * button, while cancel does nothing.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;

class LogoutDialogCallback implements DialogInterface {

    final LogoutClickListener owner;

    LogoutDialogCallback(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void dismiss() {
        owner.fragment.updateLoginButton(owner.fragment.logoutButton);
    }
}
