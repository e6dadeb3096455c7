package com.vallalia.lvtu.photograph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

/**
 * Holds the photo and, over it, an info panel that slides up (expand) or down to its handle
 * (collapse). The toggle checkbox shows the state: checked is expanded.
 */
public class PhotographSlidingLayout extends FrameLayout {
    private static final int SCROLL_DURATION = 300;

    ViewGroup slidingContent;
    CheckBox toggleCheckBox;
    int handleHeight;
    GestureDetector gestureDetector;
    private SlidingLayoutScroller scroller;
    private boolean firstLayout;

    public PhotographSlidingLayout(Context context) {
        super(context);
    }

    public PhotographSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotographSlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The panel (already added) and its toggle. The panel starts collapsed: only the part down to
     * the toggle shows.
     */
    public void bind(CheckBox toggle, ViewGroup content) {
        toggleCheckBox = toggle;
        slidingContent = content;
        firstLayout = true;
        scroller = new SlidingLayoutScroller(this, SCROLL_DURATION);
        gestureDetector = new GestureDetector(getContext(), new SlidingLayoutGestureListener(this));
        content.setOnTouchListener(new SlidingLayoutTouchListener(this));
        content.getViewTreeObserver().addOnGlobalLayoutListener(new SlidingLayoutLayoutListener(this, content));
        requestLayout();
    }

    public void expand() {
        if (slidingContent == null || toggleCheckBox.isChecked()) {
            return;
        }
        toggleCheckBox.setChecked(true);
        scroller.startScroll(slidingContent.getTop() - getPaddingTop());
    }

    public void collapse() {
        if (slidingContent == null || !toggleCheckBox.isChecked()) {
            return;
        }
        toggleCheckBox.setChecked(false);
        scroller.startScroll(slidingContent.getTop() - getPaddingTop() - (slidingContent.getHeight() - handleHeight));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (slidingContent == null) {
            return;
        }
        int height = toggleCheckBox.getHeight();
        View v = toggleCheckBox;
        while (v != slidingContent && v.getParent() instanceof View) {
            height += v.getTop();
            v = (View) v.getParent();
        }
        handleHeight = height + slidingContent.getPaddingBottom();
        // The first layout is moved down by SlidingLayoutLayoutListener; later layouts keep a
        // collapsed panel down here.
        if (firstLayout) {
            firstLayout = false;
        } else if (!toggleCheckBox.isChecked()) {
            slidingContent.offsetTopAndBottom(slidingContent.getHeight() - handleHeight);
        }
    }
}
