/*
 * When a label's animation ends, resets the label: it clears the animation, zeroes the top margin
 * and shows the stored index as text.
 */
package com.vallalia.lvtu.fragment;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

class CountAnimationListener implements Animation.AnimationListener {

    private final SortFragment fragment;
    final TextView label;
    final int index;

    CountAnimationListener(SortFragment fragment, TextView view, int index) {
        this.fragment = fragment;
        this.label = view;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        label.clearAnimation();
        // The cast assumes the label's parent is a FrameLayout; other layout params would throw
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) label.getLayoutParams();
        params.topMargin = 0;
        // Concatenating with an empty string gives the decimal text, e.g. index 3 shows "3".
        label.setText(index + "");
        // Reapplying the params makes the zeroed margin take effect.
        label.setLayoutParams(params);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
