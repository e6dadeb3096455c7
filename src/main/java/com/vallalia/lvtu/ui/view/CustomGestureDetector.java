/*
 * Turns a stream of MotionEvents into down, show-press, long-press, tap, scroll, fling and
 * double-tap callbacks, in the manner of the platform GestureDetector. It adds onScrollComplete
 * for a drag that ends too slowly to fling. onTouchEvent keeps gesture state in fields and
 * schedules delayed messages on a GestureMessageHandler: what 1 fires onShowPress, what 2 the long
 * press and what 3 a confirmed single tap, and later events cancel them by removing those
 * messages. The handler reads currentDownEvent, stillDown and doubleTapListener when a message
 * arrives. A gesture has to begin with ACTION_DOWN, since move and up handling read
 * currentDownEvent.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 自定义的手势支持类
 * 
 * @see android.view.GestureDetector
 * 
 */
public class CustomGestureDetector {

    /**
     * Read once from the static ViewConfiguration defaults; the long-press message fires
     * TAP_TIMEOUT + LONG_PRESS_TIMEOUT after the down time.
     */
    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();

    /**
     * Fling thresholds in pixels per second, set in init from the scaled or unscaled
     * configuration.
     */
    private int minimumFlingVelocity;
    private int maximumFlingVelocity;

    private final Handler handler;
    /**
     * init throws if this is null, so callbacks can use it without a check.
     */
    final GestureListener listener;
    /**
     * Set automatically when the listener also implements OnDoubleTapListener; while it is null,
     * no single-tap-confirm messages are scheduled and no double taps are detected.
     */
    GestureDetector.OnDoubleTapListener doubleTapListener;

    /**
     * Set to true in init and not changed in this class, so a long-press message is scheduled on
     * each down.
     */
    private boolean isLongpressEnabled;

    /**
     * Determines speed during touch scrolling
     */
    private VelocityTracker velocityTracker;

    /**
     * Whether a double tap is in progress.
     */
    private boolean isDoubleTapping;

    /**
     * The x position of the last handled motion event.
     */
    private float lastMotionX;

    /**
     * The y position of the last handled motion event.
     */
    private float lastMotionY;

    /**
     * Whether the finger is still down.
     */
    boolean stillDown;

    /**
     * Squared distance a touch may move before it is treated as a scroll.
     */
    private int touchSlopSquare;
    /**
     * Squared maximum distance between the first and second down for the pair to count as a double
     * tap.
     */
    private int doubleTapSlopSquare;
    /**
     * Fixed squared distance of 20 pixels that the first tap may move before it stops being a
     * double-tap candidate; unlike the other slops it is not read from ViewConfiguration.
     */
    private int doubleTapTouchSlopSquare = 400;
    /**
     * Cleared once the current tap moves past doubleTapTouchSlopSquare; isConsideredDoubleTap
     * rejects the next down while it is false.
     */
    private boolean isDoubleTapCandidate;
    /**
     * True from the down until movement passes touchSlopSquare; on up it decides between a single
     * tap and a fling or scroll end.
     */
    private boolean alwaysInTapRegion;
    /**
     * A pooled copy of the latest down, replaced on each down and passed to the callbacks as the
     * gesture's starting event.
     */
    MotionEvent currentDownEvent;

    /**
     * The previous up touch event.
     */
    private MotionEvent previousUpEvent;
    /**
     * True once the long-press message has fired; moves are then ignored and the up skips the tap
     * and fling handling.
     */
    private boolean inLongPress;

    /**
     * Create a CustomGestureDetector
     * 
     * @param context The context
     * @param listener The callback handler
     */

    public CustomGestureDetector(Context context, GestureListener listener) {
        this(context, listener, null);
    }

    /**
     * With a handler given, messages run on that handler's looper; otherwise the handler binds to
     * the constructing thread's looper, which that thread must then have.
     */
    public CustomGestureDetector(Context context, GestureListener listener, Handler handler) {
        if (handler != null) {
            this.handler = new GestureMessageHandler(this, handler);
        } else {
            this.handler = new GestureMessageHandler(this);
        }
        this.listener = listener;
        if (listener instanceof GestureDetector.OnDoubleTapListener) {
            setDoubleTapListener((GestureDetector.OnDoubleTapListener) listener);
        }
        // init checks the listener after it has been assigned, so a null listener makes
        // construction fail with NullPointerException.
        init(context);
    }

    /**
     * Runs when the long-press message fires; the pending single-tap-confirm message is dropped so
     * the press is not also reported as a tap.
     */
    final void dispatchLongPress() {
        handler.removeMessages(3);
        inLongPress = true;
        listener.onLongPress(currentDownEvent);
    }

    /**
     * Init
     */
    private void init(Context context) {
        if (listener == null) {
            throw new NullPointerException("OnGestureListener must not be null");
        }
        isLongpressEnabled = true;

        // Fallback when no context is given
        if (context == null) {
            // Without a context, unscaled defaults are used. Slops are stored squared so later
            // checks can compare squared distances without a square root; e.g. a slop of 8 is
            // stored as 64.
            final int touchSlop = ViewConfiguration.getTouchSlop();
            touchSlopSquare = touchSlop * touchSlop;
            final int doubleTapSlop = ViewConfiguration.getDoubleTapSlop();
            doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
            minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        } else {
            final ViewConfiguration configuration = ViewConfiguration.get(context);
            final int touchSlop = configuration.getScaledTouchSlop();
            touchSlopSquare = touchSlop * touchSlop;
            final int doubleTapSlop = configuration.getScaledDoubleTapSlop();
            doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
            minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        }
    }

    /**
     * A second down counts as a double tap only if the first tap stayed a candidate, it comes
     * within DOUBLE_TAP_TIMEOUT of the first up, and it lands near the first down. E.g. downs at
     * (100,100) and (110,105) give 100 + 25 = 125, which is accepted when doubleTapSlopSquare
     * exceeds 125; coordinates are truncated to int before subtracting.
     */
    private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        if (!isDoubleTapCandidate) {
            return false;
        }

        if (secondDown.getEventTime() - firstUp.getEventTime() > DOUBLE_TAP_TIMEOUT) {
            return false;
        }

        int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
        int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
        return (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquare);
    }

    /**
     * Set the double tap listener to be called
     * 
     * @param onDoubleTapListener
     */
    public void setDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        this.doubleTapListener = onDoubleTapListener;
    }

    /**
     * Called when a touch event is sent to the CustomGestureDetector
     * 
     * @param ev the touch event
     * @return true if the event is consumed, else false
     */
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;

        final int action = ev.getAction();
        float y = ev.getY();
        float x = ev.getX();

        // A tracker is obtained lazily for each gesture and released on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            if (doubleTapListener != null) {
                // The confirm message is still pending only if this down came within
                // DOUBLE_TAP_TIMEOUT of the previous down; it is removed so a double tap is not
                // also confirmed as a single tap.
                boolean hadTapMessage = handler.hasMessages(3);
                if (hadTapMessage)
                    handler.removeMessages(3);
                if (currentDownEvent != null && previousUpEvent != null && hadTapMessage
                        && isConsideredDoubleTap(currentDownEvent, previousUpEvent, ev)) {
                    // This is a second tap
                    isDoubleTapping = true;
                    // Give a callback with the first tap
                    handled |= doubleTapListener.onDoubleTap(currentDownEvent);
                    // Give a callback with down event
                    handled |= doubleTapListener.onDoubleTapEvent(ev);
                } else {
                    // This is a first tap, wait to see if it becomes a double tap
                    handler.sendEmptyMessageDelayed(3, DOUBLE_TAP_TIMEOUT);
                }
            }

            // lastMotionX and lastMotionY hold the point of the last reported scroll, so scroll
            // distances are measured from there rather than from the previous event.
            lastMotionX = x;
            lastMotionY = y;
            // Obtained events come from a pool, so the earlier copy is recycled before a new one
            // replaces it.
            if (currentDownEvent != null) {
                currentDownEvent.recycle();
            }
            currentDownEvent = MotionEvent.obtain(ev);
            alwaysInTapRegion = true;
            isDoubleTapCandidate = true;
            stillDown = true;
            inLongPress = false;

            if (isLongpressEnabled) {
                handler.removeMessages(2);
                // Scheduled against the down time rather than the current time; e.g. a down at
                // 1000 ms with a tap timeout of 100 and a long-press timeout of 500 fires at 1600.
                handler.sendEmptyMessageAtTime(2, currentDownEvent.getDownTime() + TAP_TIMEOUT + LONG_PRESS_TIMEOUT);
            }
            // Show-press fires after TAP_TIMEOUT unless a move past the slop, an up or a cancel
            // removes it first.
            handler.sendEmptyMessageAtTime(1, currentDownEvent.getDownTime() + TAP_TIMEOUT);
            handled |= listener.onDown(ev);
            break;

        case MotionEvent.ACTION_MOVE:
            // After a long press has fired, moves are ignored until the finger lifts.
            if (inLongPress) {
                break;
            }
            // Positive values mean the finger moved left or up since the last reported scroll.
            float scrollX = lastMotionX - x;
            float scrollY = lastMotionY - y;
            if (isDoubleTapping) {
                // Give the move events of the double tap
                handled |= doubleTapListener.onDoubleTapEvent(ev);
            } else if (alwaysInTapRegion) {
                // The distance from the original down decides when a tap becomes a scroll. The
                // first scroll reports all movement since the down, and then every pending timer
                // is cancelled.
                int deltaX = (int) (x - currentDownEvent.getX());
                int deltaY = (int) (y - currentDownEvent.getY());
                int distance = (deltaX * deltaX) + (deltaY * deltaY);
                if (distance > touchSlopSquare) {
                    handled = listener.onScroll2(currentDownEvent, ev, scrollX, scrollY);
                    lastMotionX = x;
                    lastMotionY = y;
                    alwaysInTapRegion = false;
                    handler.removeMessages(3);
                    handler.removeMessages(1);
                    handler.removeMessages(2);
                }
                // Checked separately from the touch slop: moving more than 20 pixels rules the
                // touch out as the first half of a double tap, even while it still counts as a
                // tap.
                if (distance > doubleTapTouchSlopSquare) {
                    isDoubleTapCandidate = false;
                }
            } else if (Math.abs(scrollX) >= 1 || Math.abs(scrollY) >= 1) {
                handled = listener.onScroll2(currentDownEvent, ev, scrollX, scrollY);
                lastMotionX = x;
                lastMotionY = y;
            }
            break;
        case MotionEvent.ACTION_UP:
            stillDown = false;
            // A pooled copy is kept because it becomes previousUpEvent for the next double-tap
            // check.
            MotionEvent currentUpEvent = MotionEvent.obtain(ev);
            if (isDoubleTapping) {
                // Finish the double tap
                handled |= doubleTapListener.onDoubleTapEvent(ev);
            } else if (inLongPress) {
                // Ending a long press also drops a pending single-tap confirm so it is not
                // reported afterwards.
                handler.removeMessages(3);
                inLongPress = false;
            } else if (alwaysInTapRegion) {
                // Still inside the tap region, so a single tap is reported; a double-tap listener
                // can still get onSingleTapConfirmed later from the handler, since stillDown is
                // now false.
                handled = listener.onSingleTapUp(ev);
            } else {

                // A fling must exceed the minimum fling velocity
                final VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity is computed in pixels per second (units of 1000 ms) and capped at
                // maximumFlingVelocity. If either axis exceeds the minimum, the gesture is a
                // fling; otherwise onScrollComplete receives the distance not yet reported since
                // the last scroll.
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                final float velocityY = velocityTracker.getYVelocity();
                final float velocityX = velocityTracker.getXVelocity();
                if ((Math.abs(velocityY) > minimumFlingVelocity) || (Math.abs(velocityX) > minimumFlingVelocity)) {
                    handled = listener.onFling(currentDownEvent, currentUpEvent, velocityX, velocityY);
                } else {
                    handled = listener.onScrollComplete(currentDownEvent, currentUpEvent, lastMotionX - x, lastMotionY
                            - y);
                }

            }
            // The previous up copy is recycled before being replaced, the same as for
            // currentDownEvent.
            if (previousUpEvent != null) {
                previousUpEvent.recycle();
            }
            previousUpEvent = currentUpEvent;

            // The tracker is released on each up, and the next event obtains a new one.
            velocityTracker.recycle();
            this.velocityTracker = null;

            isDoubleTapping = false;

            // Show-press and long-press are cancelled on up, but the single-tap confirm stays
            // pending so the handler can still deliver it.
            handler.removeMessages(1);
            handler.removeMessages(2);
            break;
        case MotionEvent.ACTION_CANCEL:
            // Cancel removes all three pending messages and ends any double tap, so no delayed
            // callback arrives for an aborted gesture.
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            velocityTracker.recycle();
            velocityTracker = null;
            isDoubleTapping = false;
            stillDown = false;
            if (inLongPress) {
                inLongPress = false;
            }
            break;
        default:
            break;
        }
        return handled;
    }

}
