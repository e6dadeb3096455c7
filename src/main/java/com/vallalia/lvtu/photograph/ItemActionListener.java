/*
 * Called by PhotoItem.notifyListener; its one method takes no arguments and returns nothing.
 */
package com.vallalia.lvtu.photograph;

public interface ItemActionListener {
	void onUpdate();
}
