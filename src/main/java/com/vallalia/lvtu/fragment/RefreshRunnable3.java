/*
 * A task posted to the handler that refreshes the fragment's selected-count title and button state
 * once it runs.
 */
package com.vallalia.lvtu.fragment;

class RefreshRunnable3 implements Runnable {
	final TimeAlbumFragment fragment;
	
    RefreshRunnable3(TimeAlbumFragment timeAlbumFragment) {
		fragment = timeAlbumFragment;
	}

	@Override
	public void run() {
		fragment.updateActionTitle();
	}
}
