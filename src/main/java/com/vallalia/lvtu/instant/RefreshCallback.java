/*
 * Callback for the request RefreshRunnable starts: onExecute reaches the fragment through the
 * runnable and its click listener and hides firstButton and secondButton. onFailure does nothing.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.vallalia.lvtu.protocol.TaskCallback;

class RefreshCallback extends TaskCallback {

    final RefreshRunnable runnable;

    RefreshCallback(RefreshRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onExecute() {
        runnable.clickListener.fragment.firstButton.setVisibility(View.GONE);
        runnable.clickListener.fragment.secondButton.setVisibility(View.GONE);
    }
}
