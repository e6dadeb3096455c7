/*
 * Reacts to scanner state changes. It stores the state as messageCount, forwards both values to
 * the service listener, and then acts only on the first flag bit found, checked in the order 1, 2,
 * 8, 4.
 */
package com.vallalia.lvtu.album;

import android.text.TextUtils;

import com.vallalia.lvtu.b.spacefit.SpaceFitManager;

import java.util.Iterator;
import java.util.Map.Entry;

class MediaStatusListener implements
		ProgressListener {

	MediaStatusListener(ArrangeService arrangeservice) {
		service = arrangeservice;
	}

	@Override
	public void onStateChanged(int i, int j) {
		service.messageCount = j;
		service.listener.onCountChanged(i, j);
		if (MediaQueryUtil.hasFlag(j, 1)) {
			Iterator<Entry<AlbumType, AlbumUpdate>> iterator = service.covers.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Entry<AlbumType, AlbumUpdate> entry = iterator.next();
				AlbumUpdate albumupdate = entry.getValue();
				boolean flag = albumupdate.refreshing;
				String s = albumupdate.uri;
				// For flag 1, each non-travel cover with an empty uri that is not already
				// refreshing is marked as refreshing and announced once with an empty placeholder.
				if (!flag && TextUtils.isEmpty(s) && entry.getKey() != AlbumType.TravelAlbum) {
					albumupdate.refreshing = true;
					service.listener.onAlbumUpdated(new AlbumUpdate(true, "", albumupdate
							.getAlbum()));
				}
			}
		} else if (MediaQueryUtil.hasFlag(j, 2)) {
			// For flag 2, space fitting starts and the time, facing shot and movie covers load,
			// each through its own updater.
			SpaceFitManager.startSpaceFit();
			AlbumCoverManager.loadTimeAlbum(new TimeAlbumUpdater(this));
			AlbumCoverManager.loadFacingShotAlbum(new FacingShotAlbumUpdater(this));
			AlbumCoverManager.loadMovieAlbum(new MovieAlbumUpdater(this));
		} else if (MediaQueryUtil.hasFlag(j, 8)) {
			AlbumCoverManager.loadLocationAlbum(new LocationAlbumUpdater(this));
		} else if (MediaQueryUtil.hasFlag(j, 4)) {
			AlbumCoverManager.loadExperienceAlbum(new ExperienceAlbumUpdater(this));
		}
	}

	final ArrangeService service;
}
