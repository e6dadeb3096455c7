/*
 * Animation that grows or shrinks a view's width between 0 and fullWidth. On each frame it writes
 * the width into the view's LayoutParams and requests a new layout.
 */
package com.vallalia.lvtu.instant;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class WidthAnimation extends Animation {
    final ToolbarAnimationFrameLayout layout;
    private final boolean             expanding;
    private final int                 fullWidth;
    private final View                target;

    public WidthAnimation( ToolbarAnimationFrameLayout layout, View target, int fullWidth, boolean expanding ) {
        this.layout = layout;
        this.target = target;
        this.fullWidth = fullWidth;
        this.expanding = expanding;
    }

    @Override
    protected void applyTransformation( float interpolatedTime, Transformation t ) {
        int width;

        if ( expanding ) {
            // With fullWidth 300 at interpolated time 0.25, expanding gives 75 and collapsing
            // gives 225; the int cast truncates fractions.
            width = (int)( fullWidth * interpolatedTime );
        } else {
            width = (int)( fullWidth * ( 1 - interpolatedTime ) );
        }

        // target must already have LayoutParams, which it gets from its parent or from
        // setLayoutParams.
        target.getLayoutParams().width = width;
        target.requestLayout();
    }

    @Override
    public void initialize( int width, int height, int parentWidth, int parentHeight ) {
        super.initialize( width, height, parentWidth, parentHeight );
    }

    @Override
    public boolean willChangeBounds() {
        // Returns true because each frame changes the view's size, not just how it is drawn.
        return true;
    }
}
