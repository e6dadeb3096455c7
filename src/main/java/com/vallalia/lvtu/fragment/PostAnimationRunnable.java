/*
 * Posted by AnimationEndListener; advances that listener's fragment to its next animation step.
 */
package com.vallalia.lvtu.fragment;

class PostAnimationRunnable implements Runnable {

    final AnimationEndListener listener;

    PostAnimationRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.fragment.playNextStep();
    }
}
