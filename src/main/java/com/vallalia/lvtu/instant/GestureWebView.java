/*
 * Web view that slides a separate view group out of sight when the user scrolls one way, and back
 * when they scroll the other way or reach the top of the page. Every touch goes to a
 * CustomGestureDetector and then to normal web view handling. The detector's onScroll2 compares
 * distanceY with the system touch slop. expanded records the current state, so each direction acts
 * once until it is reversed. setAnimationViewGroup has to be called before show or hide can run.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.ui.view.CustomGestureDetector;
import com.vallalia.lvtu.ui.view.GestureListener;

public class GestureWebView extends LvtuWebview implements GestureListener {

    public GestureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(true);
        // Touch slop in pixels, scaled for screen density; scroll steps no larger than this are
        // ignored.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        gestureDetector = new CustomGestureDetector(context, this);
    }

    private final int touchSlop;

    private boolean expanded = true;

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Only leaf views are enabled or disabled; the ViewGroups themselves keep their own enabled
     * state.
     */
    private void setEnabledRecursive(View child, boolean enabled) {
        if (child instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) child;
            for (int i = 0, count = vg.getChildCount(); i < count; i++) {
                setEnabledRecursive(vg.getChildAt(i), enabled);
            }
        } else {
            child.setEnabled(enabled);
        }
    }

    /**
     * Removing the listener while the group is hidden stops taps from reaching
     * WebViewClickListener; enableAnimationView attaches a fresh one.
     */
    private void disableAnimationView() {
        setEnabledRecursive(animationView, false);
        animationView.setOnClickListener(null);
    }

    private void enableAnimationView() {
        setEnabledRecursive(animationView, true);
        animationView.setOnClickListener(new WebViewClickListener(this));
    }

    /**
     * Slides in from one view-height below over 500 ms; fillAfter holds the end position once the
     * animation finishes.
     */
    public void show() {
        TranslateAnimation animation =
                new TranslateAnimation(0, 0, animationView.getHeight(), 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animationView.startAnimation(animation);
        animationView.setVisibility(View.VISIBLE);
        enableAnimationView();
        requestLayout();
    }

    @Override
    public boolean onScroll2(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Positive distanceY beyond the slop hides the group, and negative shows it; expanded
        // blocks repeats in the same direction. The method returns false, so the gesture is not
        // consumed.
        if (distanceY > 0 && Math.abs(distanceY) > touchSlop && expanded) {
            // go down
            this.hide();
            expanded = false;
        } else if (distanceY < 0 && Math.abs(distanceY) > touchSlop && !expanded) {
            // go up
            this.show();
            expanded = true;
        }
        return false;
    }

    public void hide() {
        TranslateAnimation animation =
                new TranslateAnimation(0, 0, 0, animationView.getHeight());
        animation.setDuration(500);
        animation.setFillAfter(true);
        animationView.startAnimation(animation);
        animationView.setVisibility(View.GONE);
        disableAnimationView();
        requestLayout();
    }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {}

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScrollComplete(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    private final CustomGestureDetector gestureDetector;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolling back to the very top shows the group again whenever it is hidden.
        if (getScrollY() == 0) {
            if (!expanded) {
                this.show();
                expanded = true;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is ignored, so the web view still scrolls and handles taps
        // itself.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private ViewGroup animationView;

    public void setAnimationViewGroup(ViewGroup animationView) {
        this.animationView = animationView;
    }
}
