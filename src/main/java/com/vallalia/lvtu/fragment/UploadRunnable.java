/*
 * Calls AlbumCallback.onPrivacyChange again for the captured album when DialogHelper2 runs it, so
 * the player check is repeated.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.model.TravelAlbum;

class UploadRunnable implements Runnable {

	final AlbumCallback parent;
	final TravelAlbum album;

	UploadRunnable(AlbumCallback parent, TravelAlbum album) {
		this.parent = parent;
		this.album = album;
	}

	@Override
	public void run() {
		parent.onPrivacyChange(album);
	}
}
