/*
 * Runnable that snaps ViewFlow to its pendingScreen.
 */
package com.vallalia.lvtu.ui.view;

class ViewFlowSelectTask implements Runnable {

    final ViewFlow flow;

    ViewFlowSelectTask(ViewFlow flow) {
        this.flow = flow;
    }

    @Override
    public void run() {
        // Reads pendingScreen when it runs, not when the task is created.
        flow.snapToScreen(flow.pendingScreen);
    }
    
}
