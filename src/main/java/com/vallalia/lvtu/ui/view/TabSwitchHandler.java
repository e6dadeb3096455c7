/*
 * Connects tab clicks to the TabHost: it switches the shown tab and asks the host's listener
 * whether a tab change is intercepted.
 */
package com.vallalia.lvtu.ui.view;

import android.view.View;

class TabSwitchHandler implements TabSelectionListener {

    final TabHost host;

    TabSwitchHandler(TabHost host) {
        this.host = host;
    }

    @Override
    public void onTabSelected(String tabId, boolean focus) {
        host.setCurrentTab(tabId);
        // Focus moves forward into the content only when the selection asked for it.
        if (focus) {
            host.contentView.requestFocus(View.FOCUS_FORWARD);
        }
    }

    @Override
    public boolean canSelectTab(String tabId) {
        // No listener means false.
        if (host.tabChangeListener == null) {
            return false;
        }
        // Returns the listener's shouldInterceptTab answer unchanged.
        return host.tabChangeListener.shouldInterceptTab(tabId);
    }    
    
}
