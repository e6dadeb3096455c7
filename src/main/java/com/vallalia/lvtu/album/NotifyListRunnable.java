/*
 * Broadcasts the loaded photo list, wrapped in an ItemListHolder, to ArrangeManager's observers;
 * the list is passed on by reference.
 */
package com.vallalia.lvtu.album;

import java.util.List;

class NotifyListRunnable implements Runnable {

	NotifyListRunnable(MainThreadArrangeCallback mainthreadarrangecallback, List list) {
		owner = mainthreadarrangecallback;
		this.list = list;
	}

	@Override
	public void run() {
		ArrangeManager.getInstance().setChanged();
		ItemListHolder itemlistholder = new ItemListHolder(list);
		ArrangeManager.getInstance().notifyObservers(itemlistholder);
	}

	final MainThreadArrangeCallback owner;
	final List list;
}
