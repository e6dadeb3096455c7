/*
 * One-shot layout callback that applies ViewFlow's stored adapter index once layout is done.
 */
package com.vallalia.lvtu.ui.view;

import android.view.ViewTreeObserver;

class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ViewFlow flow;

    ViewFlowLayoutListener(ViewFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onGlobalLayout() {
        // Removes the listener held in flow.layoutListener, so the selection is applied only once.
        flow.getViewTreeObserver().removeGlobalOnLayoutListener(flow.layoutListener);
        flow.setSelection(flow.currentAdapterIndex);
    }
    
}
