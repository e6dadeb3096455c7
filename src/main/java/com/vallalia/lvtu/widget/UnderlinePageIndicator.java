/*
 * Registers as the pager's page-change listener and draws a bar one page-width wide at the current
 * page plus its scroll offset. Scrolling cancels the pending fade and restores full opacity. When
 * the pager goes idle, a FadeStarter is posted after FADE_DELAY, and one is also posted when a
 * pager is attached.
 */
package com.vallalia.lvtu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Underline under the current page of a ViewPager. It follows the pager while it scrolls and fades
 * out once the pager rests.
 */
public class UnderlinePageIndicator extends View implements PageChangeListener {
    /**
     * All three timings are in milliseconds.
     */
    private static final int FADE_DELAY = 300;
    private static final int FADE_LENGTH = 400;
    private static final int FADE_FRAME = 30;

    boolean fades = true;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int fadeBy;
    final Runnable fadeRunnable = new FadeRunnable(this);

    private ViewPager viewPager;
    private int currentPage;
    private float positionOffset;

    public UnderlinePageIndicator(Context context) {
        super(context);
        init();
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(0xFF33B5E5);
        // Integer division: 255 / (400 / 30) = 255 / 13 = 19.
        fadeBy = 0xFF / (FADE_LENGTH / FADE_FRAME);
    }

    public void setViewPager(ViewPager pager) {
        // Attaching the same pager again returns early, so the listener is never registered twice.
        // A previous pager is detached first.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        update();
        post(new FadeStarter(this));
    }

    /** Shows the pager's current page again, e.g. after its pages changed. */
    public void update() {
        if (viewPager != null) {
            currentPage = viewPager.getCurrentItem();
            // Drops any partial offset, so the bar sits squarely on the current item.
            positionOffset = 0;
        }
        invalidate();
    }

    private int getPageCount() {
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // The page count may have shrunk since currentPage was stored; clamping keeps the bar
        // inside the view.
        if (currentPage >= count) {
            currentPage = count - 1;
        }
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        // Width 300 with no padding and 3 pages gives 100 px pages. Page 1 at offset 0.25 starts
        // the bar at 125 and ends it at 225.
        float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        currentPage = position;
        positionOffset = offset;
        if (fades) {
            // While pages move, the bar stays fully opaque and any fade waiting to run is
            // cancelled.
            removeCallbacks(fadeRunnable);
            paint.setAlpha(0xFF);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the idle state restarts the fade, after FADE_DELAY.
        if (state == ViewPager.SCROLL_STATE_IDLE && fades) {
            removeCallbacks(fadeRunnable);
            postDelayed(new FadeStarter(this), FADE_DELAY);
        }
    }
}
