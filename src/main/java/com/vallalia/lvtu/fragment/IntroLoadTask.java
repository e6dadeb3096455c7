package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.b.spacefit.SpaceFitManager;

class IntroLoadTask implements Runnable {

    final ActionMenuListener fragment;

    IntroLoadTask(ActionMenuListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment field is unused here. Results reach the fragment only through its
        // registered listener.
        SpaceFitManager.getInstance().startSpaceFit();
    }
}
