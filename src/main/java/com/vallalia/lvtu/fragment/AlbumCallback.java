/*
 * Decides whether an album row's action may go ahead. While the application's player reports
 * playing, it shows a dialog through DialogHelper2 and returns false, handing over an
 * UploadRunnable that calls this same check again. Otherwise it returns true, uploading and
 * logging only TYPE_QUAD albums.
 */
package com.vallalia.lvtu.fragment;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.instant.DialogHelper2;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.ui.adapter.PrivacyChangeListener;

class AlbumCallback implements PrivacyChangeListener {

	final TravelNotesFragment owner;

	AlbumCallback(TravelNotesFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onPrivacyChange(TravelAlbum album) {
		if (LvtuApplication.getInstance().getPlayer().isPlaying()) {
			// ask first, then run this check again
			DialogHelper2.showDialogThen(owner.getActivity(),
					new UploadRunnable(this, album));
			return false;
		} else {
			// Albums without TYPE_QUAD still return true, but nothing is uploaded or logged.
			if (album.hasFlag(TravelAlbum.TYPE_QUAD)) {
				LvtuApplication.getInstance().getSyncManager().getAlbumLogic()
						.uploadAlbum(album);
				StatService
						.onEvent(owner.getActivity(), "583", "推荐游记-封面-上传保存-点击次数");
			}
			return true;
		}
	}
}
