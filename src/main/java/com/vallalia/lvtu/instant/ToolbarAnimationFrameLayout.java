/*
 * Frame that animates its own width over 500 ms with WidthAnimation. hide starts from the current
 * width, and show grows toward the width it is given.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ToolbarAnimationFrameLayout extends FrameLayout {

    public ToolbarAnimationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        WidthAnimation animation = new WidthAnimation(this, this, getWidth(), false);
        animation.setDuration(500);
        startAnimation(animation);
    }

    public void show(int width) {
        WidthAnimation animation = new WidthAnimation(this, this, width, true);
        animation.setDuration(500);
        startAnimation(animation);
    }

}
