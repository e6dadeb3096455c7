/*
 * Keeps a horizontal row of tab views in step with one selected tag and reports selections to a
 * TabSelectionListener. Tabs added through addView get equal widths, become focusable and
 * clickable, and get a TabClickListener bound to their tag. Selection follows focus. selectTab
 * requests focus on the new tab, and onFocusChange then calls setCurrentTab to move the selected
 * state and notifies the listener with false as the second argument. When the widget itself takes
 * focus, it hands focus to the selected tab.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A horizontal row of tab views, each identified by its tag.
 */
public class LinearTabWidget extends android.widget.LinearLayout implements TabHostContract {

    /**
     * Tag of the selected tab. It may name a tag that no child carries, and then no view is marked
     * selected.
     */
    private String currentTag;
    TabSelectionListener listener;

    public LinearTabWidget(Context context) {
        this(context, null);
    }

    public LinearTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFocusable(true);
        setOnFocusChangeListener(this);
    }

    @Override
    public View getTabIndicator(String tag) {
        return findViewWithTag(tag);
    }

    @Override
    public void addView(View child) {
        // Zero width with weight 1 splits the row evenly among tabs that bring no layout params of
        // their own.
        if (child.getLayoutParams() == null) {
            final LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            lp.setMargins(0, 0, 0, 0);
            child.setLayoutParams(lp);
        }
        child.setFocusable(true);
        child.setClickable(true);
        super.addView(child);
        // The click listener keeps the tag read at this moment, so the tag must be set before the
        // view is added.
        child.setOnClickListener(new TabClickListener(this, (String) child.getTag()));
        child.setOnFocusChangeListener(this);
    }

    @Override
    public void addView(View child, int index) {
        if (child.getLayoutParams() == null) {
            final LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            lp.setMargins(0, 0, 0, 0);
            child.setLayoutParams(lp);
        }
        child.setFocusable(true);
        child.setClickable(true);
        super.addView(child, index);
        child.setOnClickListener(new TabClickListener(this, (String) child.getTag()));
        child.setOnFocusChangeListener(this);
    }

    @Override
    public void selectTab(String tag) {
        String OldTabTag = this.currentTag;
        setCurrentTab(tag);
        // When the selection changed, focus moves to the new tab, and onFocusChange runs
        // setCurrentTab again and notifies the listener.
        if (OldTabTag != tag) {
            View tabView = findViewWithTag(tag);
            if (tabView != null) {
                tabView.requestFocus();
            }
        }
    }

    @Override
    public void childDrawableStateChanged(View child) {
        if (child == getTabIndicator(currentTag)) {
            // redraw when the selected tab's state changes
            invalidate();
        }
        super.childDrawableStateChanged(child);
    }

    /**
     * Returns the number of tab indicators.
     *
     * @return the number of tab indicators.
     */
    public int getTabCount() {
        return getChildCount();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The widget gaining focus passes it to the selected tab. A child gaining focus becomes
        // the selection and is reported to the listener, which must already be set.
        if (v == this && hasFocus) {
            View selectedTab = getTabIndicator(currentTag);
            if (selectedTab != null) {
                selectedTab.requestFocus();
            }
            return;
        } else if (hasFocus) {
            int tabCount = getTabCount();
            for (int i = 0; i < tabCount; i++) {
                if (getChildAt(i) == v) {
                    setCurrentTab((String) v.getTag());
                    listener.onTabSelected((String) v.getTag(), false);
                    break;
                }
            }
        }
    }

    /**
     * Marks the tab with the given tag as selected and the previous one as not selected.
     */
    public void setCurrentTab(String tag) {
        if (tag == null)
            return;

        if (currentTag != null && getTabIndicator(currentTag) != null) {
            getTabIndicator(currentTag).setSelected(false);
        }
        this.currentTag = tag;

        if (currentTag != null && getTabIndicator(currentTag) != null) {
            getTabIndicator(currentTag).setSelected(true);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0, c = getTabCount(); i < c; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public void setTabSelectionListener(TabSelectionListener listener) {
        this.listener = listener;
    }
}
