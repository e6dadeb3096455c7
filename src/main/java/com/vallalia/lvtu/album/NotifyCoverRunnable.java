/*
 * Runs on ArrangeManager's handler and broadcasts one cover update; setChanged comes first because
 * Observable skips notifyObservers while the changed flag is unset.
 */
package com.vallalia.lvtu.album;

class NotifyCoverRunnable implements Runnable {

	NotifyCoverRunnable(MainThreadArrangeCallback mainthreadarrangecallback, AlbumUpdate albumupdate) {
		owner = mainthreadarrangecallback;
		cover = albumupdate;
	}

	@Override
	public void run() {
		ArrangeManager.getInstance().setChanged();
		ArrangeManager.getInstance().notifyObservers(cover);
	}

	final AlbumUpdate cover;
	final MainThreadArrangeCallback owner;
}
