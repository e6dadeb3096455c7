/*
 * Callback receiving the tapped row index from ActionSheet, or -1 for cancel.
 */
package com.vallalia.lvtu.ui.view;

public interface ActionSheetListener {
    /**
     * ActionSheet被点击回调
     */
    public void onItemSelected(int index);
}
