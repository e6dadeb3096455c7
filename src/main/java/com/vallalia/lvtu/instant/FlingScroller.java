package com.vallalia.lvtu.instant;

import android.content.Context;
import android.os.Build;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * <p>
 * This class encapsulates scrolling of float coordinates. It is a simple replacement for
 * {@link android.widget.Scroller}.
 * </p>
 * 
 */
public class FlingScroller {
    /**
     * Selects the path in computeScrollOffset. 0 eases with splineDistance or the interpolator; 1
     * interpolates the spline table and clamps to min/max. Any other value holds the position
     * until the duration ends.
     */
    private int mode;

    private static float decelerationRatio = (float) (Math.log(0.78) / Math.log(0.9));
    private static final float[] splinePositions = new float[100 + 1];
    private static final float[] splineValues = new float[100 + 1];
    // Fill the spline tables by bisection.
    static {
        // xMin and yMin are not reset per i. This holds because val rises with i and both curves
        // increase on [0,1], so each solution lies above the previous one.
        float xMin = 0.0f;
        float yMin = 0.0f;
        for (int i = 0; i < 100; i++) {
            float val = (float) i / 100f;
            float xMax = 1.0f;
            float x, tx, coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * 0.175f + x * 0.35000002f) + x * x * x;
                if (Math.abs(tx - val) < 0.00001) {
                    splinePositions[i] = coef * ((1.0f - x) * 0.5f + x) + x * x * x;
                    break;
                }
                if (tx > val) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            float yMax = 1.0f;
            float y, dy;
            while (true) {
                y = yMin + (yMax - yMin) / 2.0f;
                coef = 3.0f * y * (1.0f - y);

                dy = coef * ((1.0f - y) * 0.5f + y) + y * y * y;
                if (Math.abs(dy - val) < 0.00001) {
                    splineValues[i] = coef * ((1.0f - y) * 0.175f + y * 0.35000002f) + y * y * y;
                    break;
                }
                if (dy > val) {
                    yMax = y;
                } else {
                    yMin = y;
                }
            }
        }
        // Index 100 is read when index is 99 below, so it must be filled.
        splineValues[100] = splinePositions[100] = 1.0f;
    }

    private float mFinalX;
    private float mFinalY;

    private int mMinX;
    private int mMaxX;
    private int mMinY;
    private int mMaxY;

    private float mCurrX;
    private float mCurrY;
    private long mStartTime;
    private int mDuration;
    private float mDurationReciprocal;
    private float mStartX;
    private float mStartY;
    private float mDeltaX;
    private float mDeltaY;
    private float mFriction = ViewConfiguration.getScrollFriction();
    private boolean mFinished;
    private boolean mFlywheel;

    private Interpolator mInterpolator;

    private int mVelocity;

    private final float mPhysicalCoeff;

    /**
     * Create a FlingScroller with the specified interpolator. If the interpolator is null, the
     * default (viscous) interpolator will be used.
     */
    public FlingScroller(Context context) {
        this(context, null);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        // The flywheel defaults to true when the app targets Honeycomb or later.
        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        mFlywheel = flywheel;
        mFinished = true;
        mInterpolator = interpolator;
        // Pixels per inch: density 2 gives 320.
        mPhysicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f;
        mFlingDeceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
        // Scroll deceleration uses a fixed friction instead of the system scroll friction.
        mScrollDeceleration = computeDeceleration(0.84f);
    }

    /*
     * Viscous-fluid easing curve, scaled so that splineDistance(1) == 1.
     */
    static float splineDistance(float factor) {
        float x = easeScale * factor;
        float result;
        if (x < 1.0f) {
            float expU = (float) Math.exp(-x);
            result = x - (1.0f - expU);
        } else {
            result = (1.0f - (float) Math.exp(1.0f - x)) * (1.0f - 0.36787945f)
                    + 0.36787945f;
        }
        return result * easeNormalization;
    }

    private static float easeNormalization = 1.0f;
    private static float easeScale = 8.0f;
    static {
        easeNormalization = 1.0f / splineDistance(1.0f);
    }

    /**
     * Returns whether the scroller has finished scrolling.
     * 
     * @return True if the scroller has finished scrolling, false otherwise.
     */
    public final boolean isFinished() {
        return mFinished;
    }

    /**
     * Force the finished field to a particular value.
     * 
     * @param finished The new finished value.
     */
    public final void setFinished(boolean finished) {
        mFinished = finished;
    }

    private float mFlingDeceleration;

    /**
     * Returns the current X offset in the scroll.
     * 
     * @return The new X offset as an absolute distance from the origin.
     */
    public final float getCurrX() {
        return mCurrX;
    }

    /**
     * Returns the current Y offset in the scroll.
     * 
     * @return The new Y offset as an absolute distance from the origin.
     */
    public final float getCurrY() {
        return mCurrY;
    }

    private float mCurrVelocity;

    private float mScrollDeceleration;

    // gravity in inches/s^2 times pixels per inch times friction
    private float computeDeceleration(float friction) {
        // Example: density 2 and friction 0.015 give about 386.09 * 320 * 0.015 ≈ 1853 px/s².
        return 386.0878f
                * mPhysicalCoeff
                * friction;
    }

    /**
     * duration must be positive for the reciprocal. A duration of 0 jumps to the final position on
     * the next computeScrollOffset.
     */
    public void startScroll(float startX, float startY, float dx, float dy, int duration) {
    	this.mode = 0;
        mFinished = false;
        mDuration = duration;
        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        mStartX = startX;
        mStartY = startY;
        mFinalX = startX + dx;
        mFinalY = startY + dy;
        mDeltaX = dx;
        mDeltaY = dy;
        mDurationReciprocal = 1.0f / mDuration;
    }

    /**
     * Call this when you want to know the new location. Returns false if the scroll had already
     * finished, true otherwise; the current position is updated.
     */
    public boolean computeScrollOffset() {
        // Returns true on the call that finishes the scroll, and false only on later calls.
        if (mFinished) {
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);

        if (timePassed < mDuration) {
        	switch (this.mode) {
            case 0:
                // sc lies in [0, 1) here because timePassed < mDuration.
                float sc = (float) timePassed * mDurationReciprocal;

                float distanceCoef;
                if (mInterpolator == null) {
                    distanceCoef = splineDistance(sc);
                } else {
                    distanceCoef = mInterpolator.getInterpolation(sc);
                }
                mCurrX = mStartX + distanceCoef * mDeltaX;
                mCurrY = mStartY + distanceCoef * mDeltaY;
                break;
            case 1:
                final float t = (float) timePassed / mDuration;
                // For t in [0, 1), index is 0..99, so index + 1 stays within the 101-entry table.
                // Example: t 0.257 interpolates between entries 25 and 26.
                final int index = (int) (100 * t);
                float distanceCoef2 = 1.f;
                float velocityCoef = 0.f;
                if (index < 100) {
                    final float t_inf = (float) index / 100;
                    final float t_sup = (float) (index + 1) / 100;
                    final float d_inf = splinePositions[index];
                    final float d_sup = splinePositions[index + 1];
                    velocityCoef = (d_sup - d_inf) / (t_sup - t_inf);
                    distanceCoef2 = d_inf + (t - t_inf) * velocityCoef;
                }

                // The slope of the table is turned into a velocity per second.
                mCurrVelocity = velocityCoef * mVelocity / mDuration * 1000.0f;

                mCurrX = mStartX + distanceCoef2 * (mFinalX - mStartX);
                // Pin to mMinX <= mCurrX <= mMaxX
                mCurrX = Math.min(mCurrX, mMaxX);
                mCurrX = Math.max(mCurrX, mMinX);

                mCurrY = mStartY + distanceCoef2 * (mFinalY - mStartY);
                // Pin to mMinY <= mCurrY <= mMaxY
                mCurrY = Math.min(mCurrY, mMaxY);
                mCurrY = Math.max(mCurrY, mMinY);

                // Ends early only when both coordinates are at or above their final values after
                // clamping. Otherwise the scroll runs until the duration elapses.
                if (mCurrX >= mFinalX && mCurrY >= mFinalY) {
                    mFinished = true;
                }

                break;
            default:
                break;
        	}
        } else {
            // The final position is set without clamping to the min/max bounds.
            mCurrX = mFinalX;
            mCurrY = mFinalY;
            mFinished = true;
        }
        return true;
    }
}
