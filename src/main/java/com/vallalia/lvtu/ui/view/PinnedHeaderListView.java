/*
 * Gives a list view a section header that stays pinned at the top and is pushed off by the next
 * section's header. The list receives its own scroll events, and onScroll passes the first visible
 * position to updatePinnedHeader. That method maps it to an adapter position and asks
 * getPinnedHeaderState whether to hide, pin or push the header. createHeaderView then fills or
 * reuses the header, which is measured and positioned by hand, and dispatchDraw paints it over the
 * rows. setAdapter accepts only a SectionedAdapter and routes item clicks to it. For
 * BaseResourceAdapter2 data it registers a PinnedHeaderObserver, which is removed on detach and
 * put back on attach.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import com.vallalia.lvtu.ui.adapter.BaseResourceAdapter2;

/**
 *
 * 该类的作用是使ListView拥有一个类似index的效果，即列表中的每个section有一个section header，而这个header也会有操作
 *
 */
public class PinnedHeaderListView extends BaseListView implements
        AbsListView.OnScrollListener {

    /**
     * Written only by updatePinnedHeader and read in dispatchDraw to decide whether the header is
     * painted.
     */
    private boolean headerVisible;
    /**
     * Last view from createHeaderView, handed back on the next update for reuse; the list never
     * adds it as a child.
     */
    private View headerView;

    private SectionedAdapter<?> pinnedAdapter;

    /**
     * Holds the adapter when it also implements PinnedScrollListener and is null otherwise;
     * reassigned on each setAdapter call.
     */
    PinnedScrollListener sectionAdapter;
    /**
     * A new instance is made per setAdapter for BaseResourceAdapter2 data; the same instance is
     * unregistered on detach and registered again on attach.
     */
    private PinnedHeaderObserver headerObserver;
    private boolean observerDetached;

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Like the other constructors this one calls init, so the list listens to its own scrolling.
     */
    public PinnedHeaderListView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // Any scroll listener set later replaces this one, and the header then stops moving.
        setOnScrollListener(this);
    }

    private boolean isScrollbarOverlay() {
        final int style = getScrollBarStyle();
        return style == SCROLLBARS_INSIDE_OVERLAY
                || style == SCROLLBARS_OUTSIDE_OVERLAY;
    }

    /**
     * Only measures. The width fills the space between the paddings, less the vertical scrollbar
     * unless it overlays content: a 720-wide list with 16 padding per side and a 10-pixel inset
     * scrollbar measures the header 678 wide.
     */
    private void layoutHeaderView() {

        final int widthSpec = MeasureSpec.makeMeasureSpec(getWidth()
                - getPaddingLeft()
                - getPaddingRight()
                - (isScrollbarOverlay() ? 0 : getVerticalScrollbarWidth()),
                MeasureSpec.EXACTLY);

        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        // A header without params receives match-parent/wrap-content ones, yet this pass still
        // sees null and measures an unconstrained height.
        if (layoutParams == null) {
            headerView.setLayoutParams(new MarginLayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        final int height;
        // Only a positive fixed height is forced exactly; the match_parent and wrap_content
        // constants are negative and fall through.
        if (layoutParams != null && layoutParams.height > 0) {
            height = MeasureSpec.makeMeasureSpec(layoutParams.height,
                    MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(widthSpec, height);
        // setLayoutDirection needs API 17; with it, the header mirrors along with the list in
        // right-to-left layouts.
        if (Build.VERSION.SDK_INT >= 17)
            headerView.setLayoutDirection(getLayoutDirection());
    }

    /**
     * Takes a position counted over the whole list. A position inside the list's header views
     * clears headerVisible. Otherwise the adapter sees the position minus the header count, so
     * with one header view, position 4 is item 3.
     */
    public void updatePinnedHeader(int firstPosition) {
        if (pinnedAdapter == null) {
            return;
        }
        if (getHeaderViewsCount() > firstPosition) {
            headerVisible = false;
            return;
        }
        int section = pinnedAdapter.getPinnedHeaderState(firstPosition
                - getHeaderViewsCount()); // header state of the topmost
        // visible item
        Log.d("View", firstPosition + " " + section);
        switch (section) {
        case 0:
            headerVisible = false;
            return;
        case 1: // header pinned at the top
            // Full opacity, with the top edge just below the top padding.
            headerView = this.pinnedAdapter.createHeaderView(headerView, this,
                    firstPosition - getHeaderViewsCount(), 255);
            if (headerView == null) {
                return;
            }
            layoutHeaderView();
            headerView.layout(getPaddingLeft(), getPaddingTop(), getWidth()
                    - getPaddingRight(), getPaddingTop()
                    + headerView.getMeasuredHeight());
            headerVisible = true;
            break;
        case 2:
            // Without a first child there is nothing to measure against, and the previous
            // visibility is kept.
            View firstView = getChildAt(0);
            if (firstView == null) {
                return;
            }
            final int bottom = firstView.getBottom();
            // The expression equals bottom * 255 / headerHeight, so an 80-pixel header with bottom
            // at 20 gets 63. The height is read from the previous header, so the first update uses
            // 255.
            int alpha = 255;
            if (headerView != null) {
                int headerHeight = headerView.getHeight();
                if (bottom < headerHeight) {
                    alpha = ((headerHeight + (bottom - headerHeight)) * 255)
                            / headerHeight;
                }
            }
            headerView = this.pinnedAdapter.createHeaderView(headerView, this,
                    firstPosition - getHeaderViewsCount(), alpha);
            // A null header from the adapter returns without touching headerVisible.
            if (headerView == null) {
                return;
            }
            layoutHeaderView();
            // If the header no longer fits above the row's bottom, it is laid out ending at that
            // bottom and slides off the top: a 50-pixel header, padding 8 and bottom 30 span -20
            // to 30. Otherwise it sits pinned under the padding.
            if (headerView.getMeasuredHeight() + getPaddingTop() > bottom) {
                headerView.layout(getPaddingLeft(), bottom
                        - headerView.getMeasuredHeight(), getWidth()
                        - getPaddingRight(), bottom);
            } else {
                headerView.layout(getPaddingLeft(), getPaddingTop(),
                        getWidth() - getPaddingRight(), getPaddingTop()
                                + headerView.getMeasuredHeight());
            }
            headerVisible = true;
            break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Painting after the rows keeps the header on top of them.
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected void onDetachedFromWindow() {
        // ListView wraps the adapter in a HeaderViewListAdapter when header or footer views are
        // present, so both the wrapped and the direct form are checked.
        if (getAdapter() != null) {
            if (getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) getAdapter())
                            .getWrappedAdapter() instanceof BaseResourceAdapter2) {
                ((BaseResourceAdapter2) ((HeaderViewListAdapter) getAdapter())
                        .getWrappedAdapter())
                        .unregisterObserver(headerObserver);
            }
            if (getAdapter() instanceof BaseResourceAdapter2) {
                ((BaseResourceAdapter2) getAdapter())
                        .unregisterObserver(headerObserver);
            }
            // Marks that registration must be restored on attach; set only when an adapter is
            // present.
            observerDetached = true;
        }
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer taken off at detach goes back on the same adapter when attached again.
        if (observerDetached && getAdapter() != null) {
            observerDetached = false;
            if (getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) getAdapter())
                            .getWrappedAdapter() instanceof BaseResourceAdapter2) {
                ((BaseResourceAdapter2) ((HeaderViewListAdapter) getAdapter())
                        .getWrappedAdapter())
                        .registerObserver(headerObserver);
            }
            if (getAdapter() instanceof BaseResourceAdapter2) {
                ((BaseResourceAdapter2) getAdapter())
                        .registerObserver(headerObserver);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.d("View", "onLayout");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("View", "onMeasure");
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // The callback's own index is ignored in favour of getFirstVisiblePosition, which still
        // includes header views.
        final int realPosition = getFirstVisiblePosition();
        updatePinnedHeader(realPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Shifts the position past the list's header views before calling the listener, so handlers
     * index adapter data directly. The click sound and accessibility event fire only when a
     * listener exists, and the return value says whether one did.
     */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        position = position - getHeaderViewsCount();
        boolean handled = false;
        if (getOnItemClickListener() != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            if (view != null) {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
            }
            getOnItemClickListener().onItemClick(this, view, position, id);
            handled = true;
        }
        return handled;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setAdapter(ListAdapter aadapter) {
        // Unregistering from the old adapter happens before validation, so a rejected adapter
        // still leaves the old one without the observer.
        if (getAdapter() != null) {
            if (getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) getAdapter())
                            .getWrappedAdapter() instanceof BaseResourceAdapter2) {
                ((BaseResourceAdapter2) ((HeaderViewListAdapter) getAdapter())
                        .getWrappedAdapter())
                        .unregisterObserver(headerObserver);
            }
            if (getAdapter() instanceof BaseResourceAdapter2) {
                ((BaseResourceAdapter2) getAdapter())
                        .unregisterObserver(headerObserver);
            }
        }
        // Null and non-sectioned adapters both fail here with a RuntimeException, before the
        // list's adapter changes.
        if (!(aadapter instanceof SectionedAdapter)) {
            throw new RuntimeException(
                    "Adapter not instance of PinnedHeader");
        }
        super.setAdapter(aadapter);
        pinnedAdapter = (SectionedAdapter<?>) aadapter;
        // The adapter doubles as the item click listener and receives adapter-relative positions
        // from performItemClick.
        setOnItemClickListener(pinnedAdapter);
        // After super.setAdapter, getAdapter can return the list's HeaderViewListAdapter wrapper
        // instead of aadapter, hence the two checks.
        if (getAdapter() != null) {
            if (getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) getAdapter())
                            .getWrappedAdapter() instanceof BaseResourceAdapter2) {
                headerObserver = new PinnedHeaderObserver(this);
                ((BaseResourceAdapter2) ((HeaderViewListAdapter) getAdapter())
                        .getWrappedAdapter())
                        .registerObserver(headerObserver);
            }
            if (getAdapter() instanceof BaseResourceAdapter2) {
                headerObserver = new PinnedHeaderObserver(this);
                ((BaseResourceAdapter2) getAdapter())
                        .registerObserver(headerObserver);
            }
        }
        if (aadapter instanceof PinnedScrollListener) {
            sectionAdapter = (PinnedScrollListener) aadapter;
        } else {
            sectionAdapter = null;
        }
    }
}
