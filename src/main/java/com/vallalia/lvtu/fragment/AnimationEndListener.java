/*
 * Chains animation steps. When an animation ends, it posts a PostAnimationRunnable to the
 * fragment's handler, which then calls playNextStep.
 */
package com.vallalia.lvtu.fragment;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

    final SortFragment fragment;

    AnimationEndListener(SortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the next step until this end callback has returned.
        fragment.getHandler().post(new PostAnimationRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
