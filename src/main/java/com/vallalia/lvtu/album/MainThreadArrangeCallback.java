/*
 * Album listener installed by ArrangeManager.initService. It turns each service callback into a
 * runnable posted on the manager's handler, so observer notifications run on the handler's thread
 * and not on the background looper that raised them.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.model.MediaRecord;

import java.util.List;

final class MainThreadArrangeCallback
		implements AlbumListener {

	MainThreadArrangeCallback() {
	}

	@Override
	public void onAlbumChanged(int i) {
		ArrangeManager.getInstance().handler.post(new NotifyIntRunnable(this, i));
	}

	@Override
	public void onCountChanged(int i, int j) {
		ArrangeManager.getInstance().handler.post(new NotifyIntPairRunnable(this, i, j));
	}

	@Override
	public void onAlbumUpdated(AlbumUpdate albumupdate) {
		ArrangeManager.getInstance().handler.post(new NotifyCoverRunnable(this, albumupdate));
	}

	@Override
	public void onPhotosLoaded(List<MediaRecord> list) {
		ArrangeManager.getInstance().handler.post(new NotifyListRunnable(this, list));
	}
}
