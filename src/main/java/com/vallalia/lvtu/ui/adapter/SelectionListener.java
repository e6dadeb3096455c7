/*
 * Callback the click listener invokes after each selection toggle in the grid.
 */
package com.vallalia.lvtu.ui.adapter;

public interface SelectionListener {
	public void onSelectionChanged();
}
