/*
 * Puts the fragment's progress view into achieve mode and starts its animation sequence.
 */
package com.vallalia.lvtu.fragment;

class ModeSwitchRunnable implements Runnable {

    final SortFragment fragment;

    ModeSwitchRunnable(SortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Steps are initialized first so that playNextStep has a sequence to play.
        fragment.initAnimationSteps();
        fragment.progressView.setAchieveMode(true);
        fragment.playNextStep();
    }
}
