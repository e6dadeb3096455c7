/*
 * Starts the first half of a Y-axis flip on an AsyncImageView; ImageFlipListener swaps the image
 * and runs the second half when this one ends.
 */
package com.vallalia.lvtu.ui.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.animation.AccelerateInterpolator;

@SuppressLint("NewApi")
class ImageFlipAnimator {

    public static void flipImage(AsyncImageView view, String imageUri, int duration) {
        // Turns the view from 0 to 90 degrees, edge-on, so the image change that follows is not
        // seen; the whole flip takes twice duration.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "rotationY", 0.0f, 90.0f);
        fadeOut.setDuration(duration);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.addListener(new ImageFlipListener(view, imageUri, duration));
        fadeOut.start();
    }
}
