/*
 * Draws one outlined circle per adapter item of a ViewFlow, plus one filled circle placed by the
 * flow's horizontal scroll scaled down to the circle spacing, so the filled circle slides between
 * the outlines during a swipe. The flow reports scrolling through onScrolled and settled items
 * through onItemSelected. Each of these stores a scroll value and redraws, and onDraw turns that
 * value into an offset. The item count, read through the flow's adapter, sets both how many
 * circles are drawn and the measured width.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles, one per item of its ViewFlow; the filled one follows the flow's scroll.
 */
public class CircleFlowIndicator extends View implements ViewFlowHost {
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set once from 4 dp, and it sets the whole geometry: circles are two radii wide and four
     * radii apart, e.g. 8 px and 32 px at density 2.
     */
    private float radius;
    private ViewFlow viewFlow;
    private int currentScroll;
    private int flowWidth;

    public CircleFlowIndicator(Context context) {
        super(context);
        init();
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        radius = 4 * getResources().getDisplayMetrics().density;
        inactivePaint.setStyle(Paint.Style.STROKE);
        inactivePaint.setColor(0xFFFFFFFF);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(0xFFFFFFFF);
    }

    private int getCount() {
        return viewFlow != null && viewFlow.getAdapter() != null ? viewFlow.getAdapter().getCount() : 0;
    }

    @Override
    public void setViewFlow(ViewFlow viewFlow) {
        this.viewFlow = viewFlow;
        flowWidth = viewFlow.getWidth();
        // The item count may differ with the new flow, so the width computed in onMeasure has to
        // be worked out again.
        requestLayout();
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        currentScroll = h;
        // The width is read again on every scroll, because it is zero if the flow was attached
        // before its first layout.
        flowWidth = viewFlow.getWidth();
        invalidate();
    }

    @Override
    public void onItemSelected(View v, int position) {
        if (flowWidth == 0 && viewFlow != null) {
            flowWidth = viewFlow.getWidth();
        }
        // Stores the scroll the flow would have when resting on this item, so onDraw puts the
        // filled circle exactly on that item's outline.
        currentScroll = position * flowWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        float step = 4 * radius;
        float left = getPaddingLeft() + radius;
        float top = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, top, radius, inactivePaint);
        }
        // Scales flow pixels to indicator pixels. A scroll of 1620 over a 1080 px flow with a 32
        // px step gives 48 px, halfway between circles 1 and 2. A zero width keeps the filled
        // circle on the first outline.
        float offset = flowWidth != 0 ? currentScroll * step / flowWidth : 0;
        canvas.drawCircle(left + offset, top, radius, activePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Adds the circle diameters and a two-radius gap between neighbours: 3 items at radius 8
        // give 48 + 32 = 80, and the added 1 covers the truncating cast.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * 2 * radius) + 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
