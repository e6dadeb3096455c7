/*
 * Runnable that makes the fragment's rotateIcon visible and spins it around its own centre at a
 * constant speed, one full turn every 1.5 seconds.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

class SpinAnimationTask implements Runnable {

    final SpaceFitFragment fragment;

    SpinAnimationTask(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RotateAnimation rotateAnim = new RotateAnimation(0.0F, 360.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnim.setDuration(1500L);
        rotateAnim.setInterpolator(new LinearInterpolator());
        // -1 is Animation.INFINITE, so the spin stops only when the animation is cleared, as
        // ReleaseEstimateUpdater does.
        rotateAnim.setRepeatCount(-1);
        fragment.rotateIcon.setVisibility(View.VISIBLE);
        fragment.rotateIcon.startAnimation(rotateAnim);
    }
}
