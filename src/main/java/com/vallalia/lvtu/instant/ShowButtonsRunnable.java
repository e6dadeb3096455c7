/*
 * Makes InstantFragment's two empty-state icons visible. LoginStateCallback posts it to the
 * fragment's handler after a true result.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class ShowButtonsRunnable implements Runnable {
    final LoginStateCallback callback;

    ShowButtonsRunnable(LoginStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.owner.firstButton.setVisibility(View.VISIBLE);
        this.callback.owner.secondButton.setVisibility(View.VISIBLE);
    }
}
