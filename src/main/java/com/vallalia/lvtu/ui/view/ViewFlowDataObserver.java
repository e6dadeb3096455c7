/*
 * Keeps ViewFlow's adapter index in step with the child on screen when the adapter data changes,
 * then rebuilds the views.
 */
package com.vallalia.lvtu.ui.view;

import android.database.DataSetObserver;
import android.view.View;

class ViewFlowDataObserver extends DataSetObserver {
    final ViewFlow flow;

    ViewFlowDataObserver(ViewFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onChanged() {
        View child = flow.getChildAt(flow.currentChildIndex);
        if (child != null) {
            // Matches with equals against each adapter item; if the child is missing or no item
            // matches, currentAdapterIndex keeps its old value.
            for (int i = 0; i < flow.adapter.getCount(); i++) {
                if (child.equals(flow.adapter.getItem(i))) {
                    this.flow.currentAdapterIndex = i;
                    break;
                }
            }
        }
        flow.refreshViews();
    }

    @Override
    public void onInvalidated() {
    }
}
