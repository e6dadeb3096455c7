/*
 * Broadcasts the two counts as an IntPair; since IntPair stores its second argument as first,
 * getFirst returns this runnable's second value.
 */
package com.vallalia.lvtu.album;

class NotifyIntPairRunnable implements Runnable {

	NotifyIntPairRunnable(MainThreadArrangeCallback mainthreadarrangecallback, int i, int j) {
		owner = mainthreadarrangecallback;
		first = i;
		second = j;
	}

	@Override
	public void run() {
		ArrangeManager.getInstance().setChanged();
		IntPair intpair = new IntPair(first, second);
		ArrangeManager.getInstance().notifyObservers(intpair);
	}

	final MainThreadArrangeCallback owner;
	final int first;
	final int second;
}
