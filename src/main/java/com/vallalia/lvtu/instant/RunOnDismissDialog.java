/*
 * DialogInterface adapter that runs its action on every dismiss() call and ignores cancel().
 */
package com.vallalia.lvtu.instant;

import android.content.DialogInterface;

final class RunOnDismissDialog implements DialogInterface {
    final Runnable action;

    RunOnDismissDialog(Runnable action) {
        this.action = action;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void dismiss() {
        action.run();
    }
}
