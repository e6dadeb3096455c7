/*
 * Broadcasts the new-message count in a ValueHolder to ArrangeManager's observers, setting the
 * changed flag first so that the notification is delivered.
 */
package com.vallalia.lvtu.album;

class NotifyIntRunnable implements Runnable {

	NotifyIntRunnable(MainThreadArrangeCallback mainthreadarrangecallback, int i) {
		owner = mainthreadarrangecallback;
		value = i;
	}

	@Override
	public void run() {
		ArrangeManager.getInstance().setChanged();
		ValueHolder valueholder = new ValueHolder(value);
		ArrangeManager.getInstance().notifyObservers(valueholder);
	}

	final MainThreadArrangeCallback owner;
	final int value;
}
