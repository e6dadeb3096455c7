/*
 * Deferred refresh posted by AlbumDataObserver.
 */
package com.vallalia.lvtu.fragment;

class ObserverRefreshRunnable2 implements Runnable {
	final AlbumDataObserver observer;

	ObserverRefreshRunnable2(AlbumDataObserver albumDataObserver) {
		observer = albumDataObserver;
	}

	@Override
	public void run() {
		// Edit mode is checked again when this runs, since it may have ended after the post.
		if (observer.editMode) {
			observer.fragment.updateSelectionTitle();
		}
	}

}
