/*
 * Click listener tied to one tab id that lets the tab widget's listener decide whether to select
 * that tab.
 */
package com.vallalia.lvtu.ui.view;

import android.view.View;

/**
 * OnClickListener for the tabs.
 */
class TabClickListener implements View.OnClickListener {
    final LinearTabWidget tabWidget;
    private final String tabId;

    TabClickListener(LinearTabWidget tabWidget, String tabId) {
        this.tabWidget = tabWidget;
        this.tabId = tabId;
    }

    @Override
    public void onClick(View view) {

        // onTabSelected runs, with a focus request, only when canSelectTab returns false; with
        // TabHostSelectionListener that happens when no tabChangeListener is set or when it does
        // not intercept the tab.
        if (!tabWidget.listener.canSelectTab(tabId)) {
            tabWidget.listener.onTabSelected(tabId, true);
        }
    }
}
