/*
 * Ends the ActionSheet slide-in by clearing the panel's animation once it finishes.
 */
package com.vallalia.lvtu.ui.view;

import android.view.animation.Animation;

class PanelAnimationListener implements Animation.AnimationListener {

    final ActionSheet sheet;

    PanelAnimationListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation kept its end state through setFillAfter; its end offset is 0, so clearing
        // it leaves the panel where it already sits.
        sheet.panel.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
    
}
