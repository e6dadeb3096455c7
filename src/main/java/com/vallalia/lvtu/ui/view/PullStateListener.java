/*
 * Callbacks reporting whether the header and the footer are visible.
 */
package com.vallalia.lvtu.ui.view;

public interface PullStateListener {
    public void onHeaderStateChanged(boolean visible);

    public void onFooterStateChanged(boolean visible);
}
