/*
 * Runnable that hides the given RequestResourceProgressBar and logs a debug line for the fail
 * state.
 */
package com.vallalia.lvtu.ui.view;

import android.util.Log;
import android.view.View;

class FailHideTask implements Runnable {
    final RequestResourceProgressBar progressBar;

    FailHideTask(RequestResourceProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void run() {
        progressBar.setVisibility(View.GONE);
        Log.d("View", "status: onFail");
    }
}
