package com.vallalia.lvtu.ui.view;

import android.view.MotionEvent;

/**
 * Callbacks from CustomGestureDetector. onScroll2 and onScrollComplete replace onScroll. onDown's
 * result is OR-ed into onTouchEvent's return value, while onScroll2, onFling, onSingleTapUp and
 * onScrollComplete replace it. Distances are previous minus current position. onScrollComplete
 * fires on up after scrolling when neither axis exceeds the minimum fling velocity.
 */
public interface GestureListener {

    /**
     * Notified when a down event occurs.
     * 
     * @param e The down motion event.
     * @return
     */
    public boolean onDown(MotionEvent e);

    /**
     * The user has pressed the touch screen and the press has lasted long enough.
     * 
     * @param e The down motion event that started the process.
     */
    public void onLongPress(MotionEvent e);

    /**
     * Notified when a scroll occurs with the initial on down MotionEvent
     * 
     * @param e1 the initial on down MotionEvent
     * @param e2 the current move MotionEvent
     * @param distanceX The distance along the X axis that has Moved since the last call to this
     *            method.
     * @param distanceY The distance along the Y axis that has Moved since the last call to this
     *            method.
     * @return true if the event is consumed, else false
     */
    public boolean onScroll2(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * Notified when a fling event occurs.
     * 
     * @param e1 The first down motion event that started the fling.
     * @param e2 The up motion event that triggered the current onFling.
     * @param velocityX The velocity of this fling measured in pixels per second along the x axis.
     * @param velocityY The velocity of this fling measured in pixels per second along the y axis.
     * @return true if the event is consumed, else false
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    /**
     * Notified when a tap occurs with the up event.
     * 
     * @param e The up motion event that completed the tap.
     * @return true if the event is consumed, else false
     */
    public boolean onSingleTapUp(MotionEvent e);

    /**
     * Notified when a scroll ends without a fling.
     * 
     * @param e1 The down motion event that started the gesture.
     * @param e2 The up motion event that ended the gesture.
     * @param distanceX
     * @param distanceY
     * @return true if the event is consumed, else false
     */
    public boolean onScrollComplete(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * The user has performed a down MotionEvent and not performed a move or up yet. This event is
     * commonly used to provide visual feedback to the user to let them know that their action has
     * been recognized i.e. highlight an element.
     * 
     * @param e The down motion event
     */
    public void onShowPress(MotionEvent e);
}
