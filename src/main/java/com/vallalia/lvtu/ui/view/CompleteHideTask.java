/*
 * Runnable that hides the given RequestResourceProgressBar and logs a debug line for the complete
 * state.
 */
package com.vallalia.lvtu.ui.view;

import android.util.Log;
import android.view.View;

class CompleteHideTask implements Runnable {
    final RequestResourceProgressBar progressBar;

    CompleteHideTask(RequestResourceProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void run() {
        progressBar.setVisibility(View.GONE);
        Log.d("View", "status: onComplete");
    }
}
