/*
 * Callback that receives a list view, a state value and a count.
 */
package com.vallalia.lvtu.ui.view;

import android.widget.AbsListView;

public interface LazyScrollListener {
    public void onScroll(AbsListView listView, int selectState, int count);
}
