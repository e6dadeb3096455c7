package com.vallalia.lvtu.ui.view;

/** Interface to control the selected tab. */
public interface TabInterceptor {

    /** Whether the tab selection should be intercepted to disallow. */
    boolean shouldInterceptTab(String id);

    /** Called when the tab is selected. */
    void onTabSelected(String id);
}
