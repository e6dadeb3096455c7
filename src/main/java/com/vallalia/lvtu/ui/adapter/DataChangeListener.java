/*
 * Called after the photo selection in the grid changes, by the click listeners and refreshGroup.
 */
package com.vallalia.lvtu.ui.adapter;

public interface DataChangeListener {
    void onDataChanged();
}
