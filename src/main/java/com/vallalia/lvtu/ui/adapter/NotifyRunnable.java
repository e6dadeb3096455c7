/*
 * Calls notifyDataSetChanged on its PhotoGridAdapter3 when run, so that a refresh can be queued as
 * a Runnable.
 */
package com.vallalia.lvtu.ui.adapter;

class NotifyRunnable implements Runnable {
	final PhotoGridAdapter3 owner;

	NotifyRunnable(PhotoGridAdapter3 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.notifyDataSetChanged();
	}
}
