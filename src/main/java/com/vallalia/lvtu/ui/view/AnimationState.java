/*
 * Mutable animation state for AnimationView: an offset point, the current frame number and a
 * resource name, starting at the origin and frame 0.
 */
package com.vallalia.lvtu.ui.view;

import android.graphics.Point;

class AnimationState {
    final AnimationView view;

    Point offset;
    int frameIndex;
    String resourceName;

    AnimationState(AnimationView view) {
        this.view = view;
        this.offset = new Point();
        this.offset.x = 0;
        this.offset.y = 0;
        this.frameIndex = 0;
        this.resourceName = "";
    }
}
