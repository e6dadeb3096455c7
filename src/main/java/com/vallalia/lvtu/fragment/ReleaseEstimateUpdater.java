/*
 * Runnable that shows how much space is expected to be freed. With a positive size it turns the
 * action button into a visible green release button, fills the result and status texts from the
 * size, and stops the spinning icon. With zero or less it switches the fragment to its finished
 * state instead.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.R;

class ReleaseEstimateUpdater implements Runnable {

    final SpaceFitFragment fragment;
    final long freeSize;

    ReleaseEstimateUpdater(SpaceFitFragment fragment, long freeSize) {
        this.fragment = fragment;
        this.freeSize = freeSize;
    }

    @Override
    public void run() {
        if (freeSize > 0L) {
            fragment.actionButton.setVisibility(View.VISIBLE);
            fragment.actionButton.setTag(SpaceFitFragment.TAG_RELEASE);
            fragment.actionButton.setBackgroundResource(R.drawable.bg_button_green);
            fragment.resultText.setText(fragment.styleTwoLineText("\u9884\u8BA1\u91CA\u653E\n" + fragment.formatSize("0.00", freeSize)));
            // calcPicCount turns the same byte count into a photo count shown in the status text.
            fragment.statusText.setText("\u91CA\u653E\u540E\u7684\u624B\u673A\u7A7A\u95F4\uFF0C\u53EF\u62CD\u6444" + fragment.calcPicCount(freeSize) + "\u5F20\u7167\u7247");
            fragment.rotateIcon.setVisibility(View.GONE);
            // Hiding the view does not stop an animation started on it, so clearAnimation is what
            // ends the endless rotation from SpinAnimationTask.
            fragment.rotateIcon.clearAnimation();
        } else {
            fragment.showFinishedState();
        }
    }
}
