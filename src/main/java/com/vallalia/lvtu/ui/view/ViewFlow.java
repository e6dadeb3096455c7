/*
 * Builds one child per adapter item, measures each to the flow's full size and lays them side by
 * side, so item i sits at scrollX i × width. Touches drag the scroll within those bounds. On
 * release, a fast fling or the nearest screen picks the target, and a Scroller animates there.
 * When the animation ends, computeScroll commits the new index and tells the indicator. Every
 * assignment in this class sets currentAdapterIndex and currentChildIndex to the same value.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * Horizontal pager over an adapter: one item fills the view, a swipe snaps to the next or the
 * previous one. The flow indicator hears the scroll position and the selected item.
 */
public class ViewFlow extends AdapterView<Adapter> {
    /**
     * Fling speed in pixels per second, compared with the tracker's velocity on release. A slower
     * release falls back to the nearest screen.
     */
    private static final int SNAP_VELOCITY = 1000;
    private static final int INVALID_SCREEN = -1;

    Adapter adapter;
    int currentAdapterIndex;
    int currentChildIndex;
    int pendingScreen = INVALID_SCREEN;
    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewFlowLayoutListener(this);

    private DataSetObserver dataObserver;
    private ViewFlowHost indicator;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int maximumVelocity;
    private boolean dragging;
    private float lastMotionX;
    /**
     * Target of a running snap. INVALID_SCREEN means none is pending; computeScroll commits the
     * target and clears it once the Scroller stops.
     */
    private int nextScreen = INVALID_SCREEN;
    /**
     * -1 means no size has been seen yet, so the first onSizeChanged does not re-snap.
     */
    private int lastWidth = -1;

    public ViewFlow(Context context) {
        super(context);
        init();
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        scroller = new Scroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        setAdapter(adapter, 0);
    }

    public void setAdapter(Adapter adapter, int initialPosition) {
        // Unregisters from the old adapter first, so its data changes no longer reach this view.
        if (this.adapter != null && dataObserver != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            dataObserver = new ViewFlowDataObserver(this);
            adapter.registerDataSetObserver(dataObserver);
        }
        // Stored without a range check. refreshViews pulls an index past the end back to the last
        // item, but does not raise a negative one.
        currentAdapterIndex = initialPosition;
        currentChildIndex = initialPosition;
        refreshViews();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setFlowIndicator(ViewFlowHost flowIndicator) {
        indicator = flowIndicator;
        // Hands this flow to the host, which can then read the adapter and the width from it.
        indicator.setViewFlow(this);
    }

    @Override
    public View getSelectedView() {
        return getChildAt(currentChildIndex);
    }

    public int getSelectedItemPosition() {
        return currentAdapterIndex;
    }

    @Override
    public void setSelection(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Clamped into range, e.g. 7 with 5 items becomes 4. The jump is immediate, and cancelling
        // the running snap keeps computeScroll from overriding the new index.
        position = Math.max(0, Math.min(position, adapter.getCount() - 1));
        scroller.forceFinished(true);
        nextScreen = INVALID_SCREEN;
        currentAdapterIndex = position;
        currentChildIndex = position;
        scrollTo(position * getWidth(), 0);
        notifySelected();
    }

    /** Builds one child per adapter item, dropping the old ones. */
    void refreshViews() {
        removeAllViewsInLayout();
        if (adapter != null) {
            // getView gets no convertView, so each refresh creates fresh children. A child without
            // layout params gets match-parent ones, and onMeasure overrides them with exact specs
            // anyway.
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, lp, true);
            }
            // Keeps the index valid after the data shrank; an empty adapter gives 0.
            if (currentAdapterIndex >= adapter.getCount()) {
                currentAdapterIndex = Math.max(0, adapter.getCount() - 1);
            }
        }
        currentChildIndex = currentAdapterIndex;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child gets exactly the flow's size, which is what makes each resting scroll
        // position a multiple of the width.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed left to right from 0, so child i starts at i × width.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After a width change the screen is snapped again once the new layout is done.
        if (lastWidth != -1 && lastWidth != w) {
            pendingScreen = currentChildIndex;
            post(new ViewFlowSelectTask(this));
        }
        lastWidth = w;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            lastMotionX = ev.getX();
            // A touch while a snap is still moving takes the gesture from the children at once.
            dragging = !scroller.isFinished();
            break;
        case MotionEvent.ACTION_MOVE:
            // Only a horizontal move beyond the touch slop takes the gesture. Taps and small moves
            // still reach the child.
            if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
                dragging = true;
                lastMotionX = ev.getX();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            dragging = false;
            break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no children there is nothing to page, so the event is not consumed.
        if (getChildCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            lastMotionX = x;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!dragging && Math.abs(x - lastMotionX) > touchSlop) {
                dragging = true;
            }
            if (dragging) {
                int deltaX = (int) (lastMotionX - x);
                lastMotionX = x;
                int scrollX = getScrollX();
                // Clamps the drag between the first and last screens: 3 children at 1080 px allow
                // 0 to 2160.
                int maxX = (getChildCount() - 1) * getWidth();
                int target = Math.max(0, Math.min(scrollX + deltaX, maxX));
                scrollBy(target - scrollX, 0);
            }
            break;
        case MotionEvent.ACTION_UP:
            if (dragging) {
                // Velocity is in pixels per second, capped at the platform maximum. A positive
                // value means the finger moved right, which pages back.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                if (velocityX > SNAP_VELOCITY && currentChildIndex > 0) {
                    snapToScreen(currentChildIndex - 1);
                } else if (velocityX < -SNAP_VELOCITY && currentChildIndex < getChildCount() - 1) {
                    snapToScreen(currentChildIndex + 1);
                } else {
                    // A slow release settles on whichever screen covers the middle of the view.
                    snapToDestination();
                }
            }
            recycleTracker();
            dragging = false;
            break;
        case MotionEvent.ACTION_CANCEL:
            snapToDestination();
            recycleTracker();
            dragging = false;
            break;
        }
        return true;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void snapToDestination() {
        int width = getWidth();
        if (width == 0) {
            return;
        }
        // Rounds to the nearest screen. At width 1080, scrollX 1700 gives (1700 + 540) / 1080 = 2,
        // and scrollX 1600 gives 1.
        snapToScreen((getScrollX() + width / 2) / width);
    }

    void snapToScreen(int whichScreen) {
        if (getChildCount() == 0) {
            return;
        }
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        nextScreen = whichScreen;
        int delta = whichScreen * getWidth() - getScrollX();
        // The duration is two milliseconds per pixel, so a 540 px correction takes 1080 ms. The
        // selected index changes only after the animation finishes.
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs on each redraw. While the Scroller moves, it scrolls and asks for another frame.
        // Once the Scroller stops, a pending target becomes the selected item and the indicator is
        // told.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (nextScreen != INVALID_SCREEN) {
            currentChildIndex = nextScreen;
            currentAdapterIndex = nextScreen;
            nextScreen = INVALID_SCREEN;
            notifySelected();
        }
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (indicator != null) {
            // Adds (adapter index − child index) widths to map the child scroll onto adapter
            // positions; the term is zero while the two indices agree.
            indicator.onScrolled(h + (currentAdapterIndex - currentChildIndex) * getWidth(), v, oldh, oldv);
        }
    }

    private void notifySelected() {
        if (indicator != null) {
            indicator.onItemSelected(getChildAt(currentChildIndex), currentAdapterIndex);
        }
    }
}
