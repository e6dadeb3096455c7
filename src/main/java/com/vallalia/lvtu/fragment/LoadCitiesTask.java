/*
 * Background job that touches no views itself; every result reaches the screen through
 * runOnUiThread. Per-city rows stream out through a CursorRowMapper while the query runs, and the
 * totals are posted only after it returns, so the ProgressUpdater is queued behind every
 * ItemUpdater.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.dao.CityDao;
import com.vallalia.lvtu.dao.LocationAlbumDao;
import com.vallalia.lvtu.dao.PoiDao;
import com.vallalia.lvtu.common.DaoManager;
import com.renrelor.core.a.BackgroundJob;

import java.util.ArrayList;
import java.util.List;

import a.a.a.g;
import a.a.a.h;
import a.a.a.n;

/**
 * Counts cities and trips, then sends per-city rows and the totals to the UI thread.
 */
class LoadCitiesTask extends BackgroundJob {

	final SortFragment fragment;

	LoadCitiesTask(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		final Long totalCities = DaoManager.getAlbumDao().getCityDao().j().a(CityDao.Properties.Id.d(0)).h();
		Long totalTrips = DaoManager.getAlbumDao().getPoiDao().j().a(PoiDao.Properties.PoiKey.d(0)).h();
		Long totalPhotos = DaoManager.getAlbumDao().getPhotoDao().j().h();
		List<?> columns = new ArrayList<n>();
		((List<n>) columns).add(CityDao.Properties.Name);
		List<?> orders = new ArrayList<g>();
		((List<g>) orders).add(new h(CityDao.Properties.Name));
		a.a.a.c.z.a_3 = true;
		// The columns list holds only CityDao Name, which is why CursorRowMapper reads the city
		// name from column 0.
		DaoManager.getAlbumDao().getLocationAlbumDao().n().a(LocationAlbumDao.Properties.HotelId.d(0)).a((List<n>) columns,
				(List<g>) orders).a(new CursorRowMapper(this));
		fragment.getActivity().runOnUiThread(new ProgressUpdater(this, totalCities, totalTrips));
	}
}
