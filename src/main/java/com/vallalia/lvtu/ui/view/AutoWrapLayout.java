/*
 * Measures each visible child with its margins and packs the children into rows, wrapping when the
 * next child would pass the inner width. The view sizes itself to the widest row and the summed
 * row heights. onLayout repeats the same wrapping walk to place the children, so both passes must
 * keep the same rule. Each constructor registers a global layout listener.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Lays its children out left to right and starts a new row where the next child does not fit.
 */
public class AutoWrapLayout extends ViewGroup {

    final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new AutoWrapLayoutListener(this);

    public AutoWrapLayout(Context context) {
        super(context);
        init();
    }

    public AutoWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoWrapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit a row never wraps; keeping MAX_VALUE also avoids subtracting padding
        // from it.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int innerWidth = maxWidth == Integer.MAX_VALUE ? maxWidth : maxWidth - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Children are measured against the parent's full spec with no width used, so a child
            // can come out wider than the inner width. The cast below needs each child's params to
            // be MarginLayoutParams.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The rowWidth > 0 test means a child wider than the inner width takes a row of its
            // own instead of leaving an empty row behind. For example, an innerWidth of 300 and
            // children of 120, 120 and 100 give rows of 240 and 100, with usedWidth 240.
            if (rowWidth > 0 && rowWidth + childWidth > innerWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                usedHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here. With no visible
        // children both sums stay 0.
        usedWidth = Math.max(usedWidth, rowWidth);
        usedHeight += rowHeight;
        // EXACTLY takes the given width. AT_MOST takes the content width capped at the limit, and
        // UNSPECIFIED takes the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, maxWidth);
        }
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // right is the inner right edge taken from the actual bounds. x > paddingLeft plays the
        // part of onMeasure's rowWidth > 0.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // The margins offset the child inside its slot, and x advances by the full slot width
            // including the margins.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoWrapLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new AutoWrapLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new AutoWrapLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // ViewGroup converts params of any other type through generateLayoutParams(LayoutParams).
        return p instanceof AutoWrapLayoutParams;
    }
}
