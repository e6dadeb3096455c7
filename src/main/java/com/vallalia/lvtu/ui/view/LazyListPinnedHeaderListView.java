/*
 * Draws a section header over the top rows of a list and keeps it in step with scrolling. The list
 * is its own scroll listener, and each scroll passes the first visible position to
 * updatePinnedHeader. That method asks the SectionedAdapter for a state: 0 hides the header, 1
 * pins it at the top, and 2 makes it follow the first row's bottom edge. The adapter then fills or
 * reuses the header view, and layoutHeaderView measures it before it is laid out. dispatchDraw
 * paints it after the rows, and setAdapter adds a LazyListHeaderObserver to ObservableAdapter
 * data; the observer is removed on detach and added back on attach.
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
import com.vallalia.lvtu.ui.adapter.ObservableAdapter;
import com.vallalia.lvtu.ui.adapter.SectionedAdapter;

public class LazyListPinnedHeaderListView extends BaseListView implements AbsListView.OnScrollListener {

    /**
     * Header view returned by getSectionView and passed back to it on every update so the adapter
     * can reuse it; this class never adds it as a child, so it is measured, laid out and drawn by
     * hand.
     */
    private View headerView;
    /**
     * Written only by updatePinnedHeader; dispatchDraw paints headerView only while this is true.
     */
    private boolean headerVisible;
    private SectionedAdapter pinnedAdapter;
    /**
     * A new instance is created on each setAdapter call whose adapter is an ObservableAdapter.
     */
    private LazyListHeaderObserver headerObserver;
    /**
     * True after onDetachedFromWindow removed headerObserver, telling onAttachedToWindow to add it
     * back.
     */
    private boolean observerDetached;
    /**
     * The adapter when it also implements LazyScrollListener, otherwise null; reassigned on every
     * setAdapter call.
     */
    LazyScrollListener sectionAdapter;

    public LazyListPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public LazyListPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Like the other constructors this one calls init, so the scroll listener is registered and
     * the header is updated on scroll.
     */
    public LazyListPinnedHeaderListView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // The list listens to its own scrolling, so a scroll listener set later from outside
        // replaces this one and the header stops updating.
        setOnScrollListener(this);
    }

    private boolean isScrollbarOverlay() {
        final int style = getScrollBarStyle();
        return style == SCROLLBARS_INSIDE_OVERLAY || style == SCROLLBARS_OUTSIDE_OVERLAY;
    }

    /**
     * Only measures; callers lay the header out afterwards. Width is the list width minus
     * horizontal padding and, unless the scrollbar overlays content, minus the scrollbar: 480
     * wide, 10+10 padding and an 8-pixel scrollbar give exactly 452.
     */
    private void layoutHeaderView() {
        final int widthSpec = MeasureSpec.makeMeasureSpec(
                getWidth() - getPaddingLeft() - getPaddingRight() - (isScrollbarOverlay() ? 0 : getVerticalScrollbarWidth()), MeasureSpec.EXACTLY);

        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        // On the first pass the header gets match-parent/wrap-content params, but the local
        // variable stays null, so that pass measures the height unconstrained.
        if (layoutParams == null) {
            headerView.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        final int height;
        // Only a positive fixed height is measured exactly; the match_parent and wrap_content
        // constants are not positive and fall back to an unconstrained height.
        if (layoutParams != null && layoutParams.height > 0) {
            height = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(widthSpec, height);
        // Layout direction exists from API 17; copying it lets the header mirror along with a
        // right-to-left list.
        if (Build.VERSION.SDK_INT >= 17) {
            headerView.setLayoutDirection(getLayoutDirection());
        }
    }

    /**
     * Takes a position counted over the whole list. Positions still inside the list's header views
     * hide the pinned header; any other position is shifted by the header count before the adapter
     * sees it.
     */
    public void updatePinnedHeader(int firstPosition) {
        if (pinnedAdapter == null) {
            return;
        }
        if (getHeaderViewsCount() > firstPosition) {
            headerVisible = false;
            return;
        }
        int section = pinnedAdapter.getSectionViewType(firstPosition - getHeaderViewsCount()); // header state of the topmost visible item
        Log.d("View", firstPosition + " " + section);
        switch (section) {
        case 0:
            headerVisible = false;
            return;
        case 2: // header being pushed up by the next section
            // The first visible row's bottom edge decides both the fade and the offset as the next
            // section approaches.
            View firstView = getChildAt(0);
            if (firstView == null) {
                return;
            }
            final int bottom = firstView.getBottom();
            // Alpha reduces to bottom * 255 / headerHeight, so a 100-pixel header with bottom at
            // 40 gives 102. The height comes from the previous header, so with no header yet alpha
            // stays 255.
            int alpha = 255;
            if (headerView != null) {
                int headerHeight = headerView.getHeight();
                if (bottom < headerHeight) {
                    alpha = ((headerHeight + (bottom - headerHeight)) * 255) / headerHeight;
                }
            }
            // A null result returns without changing headerVisible.
            this.headerView = this.pinnedAdapter.getSectionView(this.headerView, this, firstPosition - getHeaderViewsCount(), alpha);
            if (headerView == null) {
                return;
            }
            layoutHeaderView();
            // If the header would overlap the row's bottom, its bottom is aligned with that edge
            // so it slides up: a 60-pixel header, no top padding and bottom at 40 gives a top of
            // -20. Otherwise it stays pinned under the top padding.
            if (headerView.getMeasuredHeight() + getPaddingTop() > bottom) {
                headerView.layout(getPaddingLeft(), bottom - headerView.getMeasuredHeight(), getWidth() - getPaddingRight(), bottom);
            } else {
                headerView.layout(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + headerView.getMeasuredHeight());
            }
            headerVisible = true;
            break;
        case 1:
            // State 1 always draws at full opacity, directly under the top padding.
            this.headerView = this.pinnedAdapter.getSectionView(headerView, this, firstPosition - getHeaderViewsCount(), 255);
            if (headerView == null) {
                return;
            }
            layoutHeaderView();
            headerView.layout(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + headerView.getMeasuredHeight());
            headerVisible = true;
            break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rows are drawn first, so the header painted afterwards covers the row beneath it.
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer taken off at detach goes back on the same adapter when attached again.
        if (observerDetached && getAdapter() != null) {
            observerDetached = false;
            if (getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter() instanceof ObservableAdapter) {
                ((ObservableAdapter) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter()).addDataObserver(headerObserver);
            }
            if (getAdapter() instanceof ObservableAdapter) {
                ((ObservableAdapter) getAdapter()).addDataObserver(headerObserver);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // An ObservableAdapter can sit in two places: wrapped in a HeaderViewListAdapter, which
        // ListView uses when header or footer views exist, or set directly. Both are checked.
        if (getAdapter() != null) {
            if (getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter() instanceof ObservableAdapter) {
                ((ObservableAdapter) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter()).removeDataObserver(headerObserver);
            }
            if (getAdapter() instanceof ObservableAdapter) {
                ((ObservableAdapter) getAdapter()).removeDataObserver(headerObserver);
            }
            // Set only when an adapter exists, so reattaching without one re-adds nothing.
            observerDetached = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.d("View", "onLayout");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("View", "onMeasure");
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Uses the list's own first visible position, which counts header views;
        // updatePinnedHeader subtracts them itself.
        final int realPosition = getFirstVisiblePosition();
        updatePinnedHeader(realPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Reports clicks with adapter-relative positions: with two header views, list position 5
     * reaches the listener as 3. The id passes unchanged, and the method returns false when no
     * listener is set.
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

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer leaves the outgoing adapter before the type check, so it is gone even if
        // the new adapter is rejected.
        if (getAdapter() != null) {
            if (getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter() instanceof ObservableAdapter) {
                ((ObservableAdapter) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter()).removeDataObserver(headerObserver);
            }
            if (getAdapter() instanceof ObservableAdapter) {
                ((ObservableAdapter) getAdapter()).removeDataObserver(headerObserver);
            }
        }
        // Any adapter that is not a SectionedAdapter, null included, is rejected with a
        // RuntimeException.
        if (!(adapter instanceof SectionedAdapter)) {
            throw new RuntimeException("Adapter not instance of PinnedHeader");
        }
        super.setAdapter(adapter);
        pinnedAdapter = (SectionedAdapter) adapter;
        // The sectioned adapter itself handles item clicks and receives the positions already
        // shifted by performItemClick.
        setOnItemClickListener(pinnedAdapter);
        // getAdapter may now return the list's wrapper rather than the adapter passed in, so both
        // forms are checked again.
        if (getAdapter() != null) {
            if (getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter() instanceof ObservableAdapter) {
                headerObserver = new LazyListHeaderObserver(this);
                ((ObservableAdapter) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter()).addDataObserver(headerObserver);
            }
            if (getAdapter() instanceof ObservableAdapter) {
                headerObserver = new LazyListHeaderObserver(this);
                ((ObservableAdapter) getAdapter()).addDataObserver(headerObserver);
            }
        }
        if (adapter instanceof LazyScrollListener) {
            sectionAdapter = (LazyScrollListener) adapter;
        } else {
            sectionAdapter = null;
        }
    }
}
