/*
 * Restyles MyFragment's login button after ArrangeManager's reset runs; on failure the button
 * keeps its old look.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.TaskCallback;

class LogoutTask extends TaskCallback {

    final LogoutDialogListener owner;

    LogoutTask(LogoutDialogListener owner) {
        this.owner = owner;
    }

    @Override
    protected void onExecute() {
        owner.owner.fragment.updateLoginButton(owner.owner.fragment.logoutButton);
    }

    @Override
    protected void onFailure() {

    }
}
