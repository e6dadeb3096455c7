/*
 * Lets the user drag a list down to reveal a header above it, then hands the release to a
 * PullScroller. Child 0 is the header and child 1 the content; both are picked up on attach, and
 * the touch, offset and layout code all depend on them. onInterceptTouchEvent takes over a gesture
 * once a list at its very top is dragged down past the touch slop. onTouchEvent then moves the
 * content through offsetContent, updates state and notifies listeners. Each touch event requests a
 * layout, so onLayout can place the header from the current content top.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.vallalia.lvtu.R;

import java.util.Vector;

public class PullLayout extends FrameLayout {

    /**
     * Public instance constants compared with state: 1 makes both touch callbacks return false,
     * and 2 is set once the content reaches header height.
     */
    public final int STATE_DISABLED = 1;
    public final int STATE_READY = 2;
    // 0 idle, 1 touch disabled, 2 pulled to header height or beyond,
    // 3 pulled less than header height, 4 settled at header height
    int state = 0;
    /**
     * Listeners hear when the header is attached and when state moves to 2, 3 or 4; initView
     * creates the Vector before any addListener call.
     */
    Vector<PullListener> listeners;
    View headerView;
    ViewGroup contentView; // can pulling
    private int touchSlop;
    /**
     * Last touch Y, shared by both touch callbacks, so the first move after interception continues
     * from the intercepted point.
     */
    private float lastY;
    private float deltaY;
    private float totalDeltaY;
    private int settledTop;
    private PullScroller scroller;
    private int headerHeight;
    private boolean followTouch;
    /**
     * Set when interception starts a pull; cleared when the content is back at the top and the
     * finger is not pulling down.
     */
    boolean pulling;
    private int pullMode;
    private boolean laidOut;

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads indexes 0, 1 and 2 of the styleable array: header height in pixels (default 100),
        // whether the content follows the finger past the header (default true), and the pull mode
        // (default 0; mode 1 also moves the header).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullLayout);
        headerHeight = a.getDimensionPixelSize(0, 100);
        followTouch = a.getBoolean(1, true);
        pullMode = a.getInt(2, 0);
        a.recycle();
        initView();
    }

    private void initView() {
        // Stored negative because a downward pull gives a negative deltaY: with a scaled slop of
        // 16, moves of -6, -6 and -6 sum to -18, which is below -16 and starts the pull.
        touchSlop = -ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new PullScroller(this, 400);
        listeners = new Vector<>();
    }

    private void settleTo(int top) {
        scroller.startScroll(top);
    }

    /**
     * Runs on release at or beyond header height. When the top equals headerHeight exactly, state
     * becomes 4 and listeners hear it; otherwise the overshoot goes to the scroller, so a top of
     * 130 with a header of 100 passes 30.
     */
    private void onSettled(int top) {
        int delta = top - headerHeight;
        if (delta == 0) {
            state = 4;
            if (listeners != null) {
                for (PullListener l : listeners)
                    l.onStateChanged(headerView, state);
            }
        } else {
            scroller.startScroll(delta);
        }
    }

    public void settleToTop() {
        if (contentView.getTop() > 0)
            scroller.startScroll(contentView.getTop());
    }

    public void offsetContent(int offset) {
        int i = getChildCount();
        if (contentView != null && headerView != null) {
            // Clamps upward moves so the content top never goes above 0: a top of 30 with an
            // offset of -50 moves by -30.
            if (offset < 0 && -offset > contentView.getTop()) {
                offset = -contentView.getTop();
            }
            // Walks children from the last down to index 1, so every child except the header at
            // index 0 moves.
            while (--i > 0) {
                getChildAt(i).offsetTopAndBottom(offset);
            }

            if (pullMode == 1) {
                Log.d("View", "" + headerView.getTop() + offset);
                headerView.offsetTopAndBottom(offset);
            }
            invalidate();
        }
    }

    public void addListener(PullListener l) {
        listeners.add(l);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs at least a header and a content child, and child 1 must be a ViewGroup or the cast
        // throws.
        if (getChildCount() < 2)
            throw new RuntimeException("Please add pullHoldView or listView");
        headerView = getChildAt(0);
        if (listeners != null) {
            for (PullListener l : listeners)
                l.onHeaderShown(headerView);
        }
        contentView = (ViewGroup) getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == STATE_DISABLED) {
            return false;
        }

        if (contentView.getTop() < 0) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                deltaY = 0;
                totalDeltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaY = lastY - ev.getY();
                lastY = ev.getY();
                break;
        }
        if (pulling) {
            // While pulling, reaching the top with the finger moving up or still ends the pull and
            // leaves the event to the children. Any other upward move is intercepted, so
            // onTouchEvent can push the content back.
            if (contentView.getTop() <= 0 && deltaY >= 0) {
                pulling = false;
                return super.onInterceptTouchEvent(ev);
            }
            if (deltaY > 0) {
                return true;
            }
        } else {
            // A pull can only start when the content is an AbsListView whose first item is visible
            // with its top at 0, so the list cannot scroll further up.
            if (contentView instanceof android.widget.AbsListView
                    && ((AbsListView) contentView).getChildCount() > 0
                    && ((AbsListView) contentView).getFirstVisiblePosition() == 0
                    && ((AbsListView) contentView).getChildAt(0).getTop() == 0) {
                totalDeltaY += deltaY;
                if (totalDeltaY < touchSlop) {
                    totalDeltaY = 0;
                    pulling = true;
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == STATE_DISABLED) {
            return false;
        }
        if (contentView.getTop() < 0) {
            return false;
        }

        deltaY = lastY - event.getY();

        // An upward move larger than the current pull snaps the content to the top: with top 20
        // and deltaY 25, the offset -21 is clamped to -20 in offsetContent.
        if (deltaY > contentView.getTop()) {
            offsetContent(-contentView.getTop() - 1);
        } else if (contentView.getTop() >= headerHeight && deltaY <= 0) {
            // already at header height and not moving up: content stays where it is
        } else {
            // Negates deltaY, subtracts half and truncates toward zero: -10.3 gives 9 and 4 gives
            // -4. Without followTouch the move stops at header height, so top 80, header 100 and a
            // step of 30 moves only 20.
            int firstLevel = (int) (-deltaY - 0.5f);
            if (followTouch)
                offsetContent(firstLevel);
            else
                offsetContent(headerHeight - contentView.getTop() <= firstLevel ? headerHeight
                        - contentView.getTop()
                        : firstLevel);
        }

        if (contentView.getTop() >= headerHeight && state != STATE_READY) {
            if (listeners != null) {
                for (PullListener l : listeners)
                    l.onStateChanged(headerView, 2);
            }
            state = 2;
        } else if (contentView.getTop() < headerHeight && state != 3) {
            if (listeners != null) {
                for (PullListener l : listeners)
                    l.onStateChanged(headerView, 3);
            }
            state = 3;
        } else if (contentView.getTop() < 0) {
            state = 0;
        }

        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            settledTop = contentView.getTop();
            if (settledTop >= headerHeight) {
                onSettled(settledTop);
            } else {
                settleTo(settledTop);
            }
        }
        requestLayout();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Outside idle, after the first layout, the header is placed by hand from its gravity and
        // margins.
        if (state != 0 && laidOut) {

            // Mirrors FrameLayout's gravity and margin placement for the header only. The content
            // children are not laid out here, so the offsets applied by offsetContent stay in
            // place.
            FrameLayout.LayoutParams lp = (LayoutParams)headerView.getLayoutParams();

            final int childWidth = headerView.getMeasuredWidth();
            final int childHeight = headerView.getMeasuredHeight();

            final int parentTop = getPaddingTop();
            final int parentLeft = getPaddingLeft();
            final int parentRight = right - left - getPaddingRight();
            final int parentBottom = bottom - top - getPaddingBottom();

            final int gravity = lp.gravity;

            int childLeft;
            int childTop;
            switch(gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    childLeft = parentLeft + (((parentRight-parentLeft) + lp.leftMargin + lp.rightMargin) - childWidth) / 2;
                    break;
                case Gravity.RIGHT:
                    childLeft = parentRight - childWidth - lp.rightMargin;
                    break;
                case Gravity.LEFT:
                default:
                    childLeft = parentLeft + lp.leftMargin;
            }
            switch(gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    childTop = parentTop + (((parentBottom-parentTop) + lp.topMargin + lp.bottomMargin) - childHeight) / 2;
                    break;
                case Gravity.BOTTOM:
                    childTop = parentBottom - childHeight - lp.bottomMargin;
                    break;
                case Gravity.TOP:
                default:
                    childTop = parentTop + lp.topMargin;
            }

            // The header follows the content: with gravity TOP, no padding, a top margin of -100
            // and a content top of 60, the header top is -40.
            if (pullMode == 1)
                childTop += contentView.getTop();
            headerView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

        } else {
            // In pullMode 1, the header's top margin is reduced by its height on the first
            // layout.
            if (changed && pullMode == 1 && !laidOut) {
                View child = getChildAt(0);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp instanceof LayoutParams) {
                    LayoutParams lp2 = (LayoutParams) lp;
                    int childHeight = MeasureSpec.getSize(child.getMeasuredHeight());
                    // Raises the header by its measured height, so at rest it starts one header
                    // height higher. laidOut keeps this from running after the first layout.
                    lp2.setMargins(lp2.leftMargin, lp2.topMargin - childHeight, lp2.rightMargin, lp2.bottomMargin);
                    child.setLayoutParams(lp2);
                }
            }
            super.onLayout(changed, left, top, right, bottom);
            laidOut = true;
        }
    }

    /**
     * Enabling resets state to idle even in the middle of a pull; disabling makes both touch
     * callbacks return false.
     */
    public void setTouchEnable(boolean enable) {
        if (enable) {
            state = 0;
        } else {
            state = STATE_DISABLED;
        }
    }
}
