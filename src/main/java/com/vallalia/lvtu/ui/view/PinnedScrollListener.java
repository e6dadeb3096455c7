/*
 * Callback that receives an AbsListView and two int values on each call.
 */
package com.vallalia.lvtu.ui.view;

import android.widget.AbsListView;

public interface PinnedScrollListener {
    public void onScroll(AbsListView view, int paramInt1, int paramInt2);
}
