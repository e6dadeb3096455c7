/*
 * Animates a view's layout height between zero and a fixed target. When expanding, the height
 * grows from 0 to the target as interpolated time goes from 0 to 1; when collapsing, it shrinks
 * from the target to 0. Each frame writes the new value into the view's LayoutParams and requests
 * a layout.
 */
package com.vallalia.lvtu.instant;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class HeightAnimation extends Animation
{
    final LvtuDailyFrameLayout owner;
    private final boolean expanding;
    private final int height;
    private final View view;
    
    public HeightAnimation(final LvtuDailyFrameLayout owner, final View view, final int n, final boolean b) {
        this.owner = owner;
        this.view = view;
        this.height = n;
        this.expanding = b;
    }
    
    protected void applyTransformation(final float n, final Transformation transformation) {
        int height;
        if (this.expanding) {
            // The cast truncates. For example, a target of 200 at time 0.25 gives 50 when
            // expanding and 150 when collapsing.
            height = (int)(this.height * n);
        }
        else {
            height = (int)(this.height * (1.0f - n));
        }
        this.view.getLayoutParams().height = height;
        this.view.requestLayout();
    }
    
    public void initialize(final int n, final int n2, final int n3, final int n4) {
        super.initialize(n, n2, n3, n4);
    }
    
    public boolean willChangeBounds() {
        return true;
    }
}
