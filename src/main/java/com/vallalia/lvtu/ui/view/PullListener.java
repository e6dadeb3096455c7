/*
 * Callbacks for a pull layout: a header view with a numeric state on each change, and the header
 * view once it is shown.
 */
package com.vallalia.lvtu.ui.view;

import android.view.View;

public interface PullListener {
    public void onStateChanged(View view, int state);

    public void onHeaderShown(View headerView);
}
