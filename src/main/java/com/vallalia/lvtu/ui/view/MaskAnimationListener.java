/*
 * Ends the ActionSheet mask fade by clearing the animation from its mask view.
 */
package com.vallalia.lvtu.ui.view;

import android.view.animation.Animation;

class MaskAnimationListener implements Animation.AnimationListener {

    final ActionSheet sheet;

    MaskAnimationListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing drops the finished animation so it no longer applies to the view's drawing.
        sheet.mask.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
    
}
