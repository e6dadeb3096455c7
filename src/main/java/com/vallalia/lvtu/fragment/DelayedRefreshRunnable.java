/*
 * Runnable that, when run, starts the spin on its owner's sortFragment.
 */
package com.vallalia.lvtu.fragment;

class DelayedRefreshRunnable implements Runnable {

	final OptimizeController owner;

	DelayedRefreshRunnable(OptimizeController owner) {
		this.owner = owner;
	}

	public void run() {
		owner.sortFragment.startSpin();
	}
}
