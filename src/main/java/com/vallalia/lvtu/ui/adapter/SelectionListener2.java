/*
 * Callback run after a timeline click changes which photos are selected.
 */
package com.vallalia.lvtu.ui.adapter;

public interface SelectionListener2 {

    public void onSelectionChanged();
}
