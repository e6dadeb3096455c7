/*
 * Callbacks to select a tab by id with a focus flag, and to check the id first.
 */
package com.vallalia.lvtu.ui.view;

public interface TabSelectionListener {
    public void onTabSelected(String paramString, boolean paramBoolean);

    public boolean canSelectTab(String paramString);
}
