/*
 * A single callback with no arguments that reports that something changed.
 */
package com.vallalia.lvtu.ui.adapter;

public interface ChangeListener {
	public void onChanged();
}
