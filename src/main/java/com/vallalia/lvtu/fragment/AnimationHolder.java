/*
 * Pairs an Animation with the View it runs on for a SortFragment; both are assigned after
 * construction.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;
import android.view.animation.Animation;

class AnimationHolder {

    final SortFragment fragment;

    Animation animation;
    View view;

    AnimationHolder(SortFragment fragment) {
        this.fragment = fragment;
    }
}
