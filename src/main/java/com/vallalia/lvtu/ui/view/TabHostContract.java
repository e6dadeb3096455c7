/*
 * Contract for a tab host that selects tabs by string id, reports to a TabSelectionListener,
 * returns a tab's indicator view and listens for focus changes.
 */
package com.vallalia.lvtu.ui.view;

import android.view.View;

public interface TabHostContract extends View.OnFocusChangeListener {
    public void selectTab(String paramString);

    public void setTabSelectionListener(TabSelectionListener paramOnTabSelectionChanged);

    View getTabIndicator(String tabId);
}
