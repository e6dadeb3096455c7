/*
 * Sets the travel cover on ArrangeManager's handler, saves it and notifies observers. A null uri
 * becomes an empty string, and nothing happens while the service or its covers are missing.
 */
package com.vallalia.lvtu.album;

import android.net.Uri;

final class TravelCoverUpdater implements Runnable {

	TravelCoverUpdater(Uri uri) {
		this.uri = uri;
	}

	@Override
	public void run() {
		AlbumUpdate albumupdate = new AlbumUpdate(false, uri == null ? ""
				: uri.toString(), AlbumType.TravelAlbum);
		if (ArrangeManager.getInstance().service == null
				|| ArrangeManager.getInstance().service.getCovers() == null)
			return;
		ArrangeManager.getInstance().service.getCovers().put(AlbumType.TravelAlbum,
				albumupdate);
		ArrangeManager.getInstance().service.saveCovers();
		ArrangeManager.getInstance().setChanged();
		ArrangeManager.getInstance().notifyObservers(albumupdate);
	}

	final Uri uri;
}
