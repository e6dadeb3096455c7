package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.Place;

import java.util.Collection;
import java.util.List;

/**
 * Receives the result of a batch locate, on the main thread.
 */
public abstract class DataCallback extends BaseCallback {

	protected abstract void onData(List<City> cities, List<Place> places, Collection<LocationAlbum> albums,
			List<Long> existingKeys, List<Long> newKeys);

	public void postData(final List<City> cities, final List<Place> places, final Collection<LocationAlbum> albums,
			final List<Long> existingKeys, final List<Long> newKeys) {
		post(new Runnable() {
			@Override
			public void run() {
				onData(cities, places, albums, existingKeys, newKeys);
			}
		});
	}

	/**
	 * Only failures come through here; the values go through postData.
	 */
	public void deliverResult(Object result) {
		fail();
	}
}
