/*
 * Posted by ShareDialogListener after the progress UI is set up; starts the space-fit work on the
 * handler's turn.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.b.spacefit.SpaceFitManager;

class StartOptimizeTask implements Runnable {

    final ShareDialogListener owner;

    StartOptimizeTask(ShareDialogListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        //Start Optimize;
        SpaceFitManager.getInstance().runSpaceFit();
    }
}
