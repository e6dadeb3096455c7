/*
 * Animates a PullLayout's content by a given distance using a Scroller, one frame per posted run,
 * and then settles the layout's pull state. startScroll begins the animation and posts this
 * runnable. Each run moves the content by the change in scroller position since the last frame and
 * posts itself again until the scroller is done. finishScroll then sets state 0 and jumps a list
 * back to its first item if the content top is at or above 0. Otherwise it sets state 4 and
 * focuses the header, and in both cases it notifies every listener.
 */
package com.vallalia.lvtu.ui.view;

import android.widget.AbsListView;
import android.widget.Scroller;

class PullScroller implements Runnable {
    final PullLayout pullLayout;
    private Scroller scroller;
    /**
     * Scroller position at the previous frame, so each frame applies only the change; reset to 0
     * on each start.
     */
    private int lastScrollY;
    /**
     * Animation length passed to Scroller.startScroll, in milliseconds.
     */
    private int duration;

    public PullScroller(PullLayout pullLayout, int duration) {
        this.pullLayout = pullLayout;
        scroller = new Scroller(pullLayout.getContext());
        this.duration = duration;
    }

    private void removeScrollCallbacks() {
        pullLayout.removeCallbacks(this);
    }

    private void finishScroll(boolean trigLastScroll) {
        scroller.forceFinished(true);
        // A content top at or above the layout's top means the pull has fully closed.
        if (pullLayout.contentView.getTop() <= 0) {
            pullLayout.pulling = false;
            pullLayout.state = 0;
            if (pullLayout.listeners != null) {
                for (PullListener listener : pullLayout.listeners) {
                    listener.onStateChanged(pullLayout.headerView, pullLayout.state);
                }
            }
            if (pullLayout.contentView instanceof AbsListView) {
                ((AbsListView) pullLayout.contentView).setSelection(0);
            }
        } else {
            pullLayout.state = 4;
            if (pullLayout.listeners != null) {
                for (PullListener listener : pullLayout.listeners) {
                    listener.onStateChanged(pullLayout.headerView, pullLayout.state);
                }
            }
            pullLayout.headerView.requestFocus();
        }
    }

    public void startScroll(int y) {
        // A zero distance starts nothing, so no state change is reported.
        if (y != 0) {
            // Frames still pending from an earlier animation are removed first, so two animations
            // never move the content at once.
            removeScrollCallbacks();
            lastScrollY = 0;
            // Scrolls from 0 to -y, so offsetContent receives changes that add up to -y; e.g. y =
            // 120 adds up to -120.
            scroller.startScroll(0, 0, 0, -y, duration);
            pullLayout.post(this);
        }
    }

    public void run() {
        // With no children there is nothing to move, so the scroll settles at once.
        if (pullLayout.getChildCount() == 0) {
            finishScroll(true);
            return;
        }
        Scroller scroller = this.scroller;
        boolean more = scroller.computeScrollOffset();
        int y = scroller.getCurrY();
        // E.g. scroller positions 0, -30 and -70 give offsets of -30 and then -40.
        int offset = y - lastScrollY;

        pullLayout.offsetContent(offset);

        pullLayout.invalidate();

        lastScrollY = y;

        if (more) {
            pullLayout.post(this);
        } else {
            finishScroll(true);
        }
    }
}
