/*
 * Listener whose methods do nothing. ArrangeService uses it until create installs the real
 * listener, so callbacks that arrive during construction are dropped.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.model.MediaRecord;

import java.util.List;

class NoopArrangeListener implements AlbumListener {

	NoopArrangeListener(ArrangeService arrangeservice) {
		service = arrangeservice;
	}

	@Override
	public void onAlbumChanged(int i) {

	}

	@Override
	public void onCountChanged(int i, int j) {

	}

	@Override
	public void onAlbumUpdated(AlbumUpdate albumupdate) {

	}

	@Override
	public void onPhotosLoaded(List<MediaRecord> list) {

	}

	final ArrangeService service;
}
