/*
 * Called when a header's text area is tapped outside edit mode.
 */
package com.vallalia.lvtu.ui.adapter;

public interface BrowseListener {
    void onBrowse();
}
