/*
 * Fired by DeleteCallback after a successful unfollow so the owner can reload.
 */
package com.vallalia.lvtu.instant;

public interface OnDataChangedListener {
	void onDataChanged();
}
