/*
 * Attached to the show rotation in animateToolbar. When that animation ends, it schedules
 * ShowPanelRunnable after 300 ms, so the panel appears only once the toggle has finished turning.
 */
package com.vallalia.lvtu.instant;

import android.os.Handler;
import android.view.animation.Animation;

class ToolbarAnimationListener implements Animation.AnimationListener {
    final InstantFragment owner;

    ToolbarAnimationListener(InstantFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // new Handler() binds to the looper of the thread calling onAnimationEnd, which for view
        // animations is the UI thread.
        Handler h = new Handler();
        h.postDelayed(new ShowPanelRunnable(this), 300);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
