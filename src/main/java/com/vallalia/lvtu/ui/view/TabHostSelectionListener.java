/*
 * Links tab selection to a TabHost: selecting switches the host's current tab and can move focus
 * into its content, and canSelectTab asks the host's tabChangeListener whether to intercept the
 * tab id.
 */
package com.vallalia.lvtu.ui.view;

import android.view.View;

class TabHostSelectionListener implements TabSelectionListener {
    final TabHost tabHost;

    TabHostSelectionListener(TabHost tabHost) {
        this.tabHost = tabHost;
    }

    public void onTabSelected(String tabId, boolean requestFocus) {
        tabHost.setCurrentTab(tabId);
        if (requestFocus) {
            tabHost.contentView.requestFocus(View.FOCUS_FORWARD);
        }
    }

    public boolean canSelectTab(String paramString) {
        // Without a tabChangeListener, no tab is intercepted.
        if (tabHost.tabChangeListener == null)
            return false;
        return tabHost.tabChangeListener.shouldInterceptTab(paramString);
    }
}
