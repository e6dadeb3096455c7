/*
 * Loads the photo list for the browser screen on a background thread and picks the source from the
 * integer stored under Intent.EXTRA_SUBJECT in the first Bundle passed to execute. buildResult
 * builds a PhotoList, either a ListPhotoCollection of in-memory PhotoItems or a CursorPhotoSource
 * over a DAO query. It writes the start position into activity.currentIndex and, in every case
 * except 0 and the default, a StatTracker into activity.imageLoader. onPostExecute then reads
 * currentIndex back on the main thread and hands the list to activity.showPhotoAt, so both fields
 * must be set before buildResult returns.
 */
package com.vallalia.lvtu.photograph;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.ExperienceDao;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.dao.utils.PhotoListMerger;
import com.vallalia.lvtu.model.POIItem;
import com.vallalia.lvtu.model.SinglePhotoItem;
import com.renrelor.core.resource.model.LocalResource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class PhotographLoadTask extends AsyncTask<Bundle, Object, PhotoList> {
	/**
	 * The screen whose currentIndex and imageLoader fields this task writes from the background
	 * thread, and whose showPhotoAt receives the finished list.
	 */
	final PhotographBrowserActivity activity;

	PhotographLoadTask(PhotographBrowserActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected PhotoList doInBackground(Bundle... params) {
		return buildResult(params);
	}

	/**
	 * Only params[0] is read, so calling with no arguments throws ArrayIndexOutOfBoundsException.
	 * A subject value outside the listed cases falls to default and returns null.
	 */
	protected PhotoList buildResult(Bundle... params) {
		// -1 means no index chosen yet; the uri-matching loop after the switch runs only while it
		// stays negative, which is why case 6 sets it directly.
		activity.currentIndex = -1;
		PhotoList collection = null;

		Bundle extras = params[0];
		// getInt returns 0 when the key is absent, so a Bundle without a subject takes case 0 and
		// must then carry the "data" parcelable.
		int subject = extras.getInt(Intent.EXTRA_SUBJECT);
		Uri photoUri = null;

		switch (subject) {
		case 0: {
			List<PhotoItem> photoList = new ArrayList<PhotoItem>();
			// Reports a statistics event with a fixed id and label each time this subject is
			// loaded.
			StatService
					.onEvent(activity, "244", "拍照助手提示-去旅图看看-点击");
			PhotoItem item = new PhotoItem();
			SinglePhotoItem mSinglePhotoItem = (SinglePhotoItem) extras
					.getParcelable("data");
			String photoPath = mSinglePhotoItem.getPhotoPath();
			Log.i("doInBackground", "uri=" + photoPath);
			File file = new File(photoPath);
			// A missing file leaves collection null, so onPostExecute shows nothing and
			// currentIndex ends at 0.
			if (!file.exists()) {
				break;
			}
			item.setShowResource(new LocalResource(0L, Uri.fromFile(file)));
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(photoPath, opts);
			HashMap<String, Integer> imgIsProportion = new HashMap<String, Integer>();
			int width = opts.outWidth;
			int height = opts.outHeight;
			imgIsProportion.put("width", width);
			imgIsProportion.put("height", height);
			POIItem poiItem = new POIItem();
			// The POI carries only a name of three spaces; no other location data is attached to
			// the item.
			poiItem.setName("   ");
			item.setPoi(poiItem);
			photoList.add(item);
			NotificationManager notificationManager = (NotificationManager) activity
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Removes the notification posted with id 0; this is reached only when the photo file
			// exists.
			notificationManager.cancel(0);
			collection = new ListPhotoCollection(photoList);
			break;
		}
		case 1:
			// photoUri plays no part in the query; it only chooses the starting item in the match
			// loop after the switch.
			photoUri = (Uri) extras.getParcelable(Intent.EXTRA_UID);
			collection = new CursorPhotoSource(ExperiencePhotoUtils
					.getUnassignedPhotoQuery());
			activity.imageLoader = new StatTracker(activity, 0);
			break;
		case 3:
			a.a.a.c.z.a_3 = true;
			// getLong returns 0 when EXTRA_CC is absent, and that value is passed into the query
			// unchanged.
			Long refId = extras.getLong(Intent.EXTRA_CC);
			photoUri = (Uri) extras.getParcelable(Intent.EXTRA_UID);
			// The cursor comes from the location album DAO chain, given refId and the Year, Month,
			// Day, LastUpdateTime and Id properties listed below.
			collection = new CursorPhotoSource(DaoManager.getAlbumDao()
					.getLocationAlbumDao().n()
					.a(ExperienceDao.Properties.Id.b(refId))
					.a(PhotoDao.Properties.Year, PhotoDao.Properties.Month,
							PhotoDao.Properties.Day, PhotoDao.Properties.LastUpdateTime,
							ExperienceDao.Properties.Id, PhotoDao.Properties.LastUpdateTime)
					.d());
			activity.imageLoader = new StatTracker(activity, 0);
			break;
		case 4:
			// getString returns null when EXTRA_CC is absent, and groupTag goes into the query
			// chain as is.
			String groupTag = extras.getString(Intent.EXTRA_CC);
			photoUri = (Uri) extras.getParcelable(Intent.EXTRA_UID);
			collection = new CursorPhotoSource(DaoManager.getAlbumDao()
					.getLocationAlbumDao().n().a(PhotoDao.Properties.Year.b(groupTag))
					.a(PhotoDao.Properties.Month, PhotoDao.Properties.Day,
							PhotoDao.Properties.LastUpdateTime).d());
			activity.imageLoader = new StatTracker(activity, 2);
			break;
		case 5:
			extras.getLong(Intent.EXTRA_CC);
			long photoId = extras.getLong(Intent.EXTRA_UID);
			for (int i = 0; collection != null && i < collection.size(); i++) {
				if (collection.getItem(i).getPhotoId() == photoId) {
					activity.currentIndex = i;
					break;
				}
			}
			activity.imageLoader = new StatTracker(activity, 1);
			break;
		case 6: {
			photoUri = (Uri) extras.getParcelable(Intent.EXTRA_UID);
			PhotoItem item = new PhotoItem();
			// The uri from the intent becomes the only item, under a fixed label, and index 0 is
			// set so the match loop is skipped.
			item.setShowResource(new LocalResource(0L, photoUri));
			POIItem poi = new POIItem();
			poi.setName("随拍");
			item.setPoi(poi);
			List<PhotoItem> photoList = new ArrayList<PhotoItem>();
			photoList.add(item);
			collection = new ListPhotoCollection(photoList);
			activity.imageLoader = new StatTracker(activity, 3);
			activity.currentIndex = 0;
			break;
		}
		case 7:
			photoUri = (Uri) extras.getParcelable(Intent.EXTRA_UID);
			// The cursor comes from the location album DAO chain, given SortOrder with
			// PhotoDaoUtil.FLAG_64 and then LastUpdateTime.
			collection = new CursorPhotoSource(DaoManager.getAlbumDao()
					.getLocationAlbumDao().n()
					.a(PhotoDao.Properties.SortOrder
							.g(PhotoDaoUtil.FLAG_64)).a(PhotoDao.Properties.LastUpdateTime).d());
			activity.imageLoader = new StatTracker(activity, -1);
			break;
		case 8:
			photoUri = (Uri) extras.getParcelable(Intent.EXTRA_UID);
			// Items come already built from PhotoListMerger, so their count and order are whatever
			// it returns.
			List<PhotoItem> photoItems = PhotoListMerger.loadPhotoItems();
			collection = new ListPhotoCollection(photoItems);
			activity.imageLoader = new StatTracker(activity, 0);
			break;
		default:
			break;
		}

		// select the photo matching the requested uri when no index was set
		if (collection != null && activity.currentIndex < 0) {
			// A linear scan stops at the first equal item; with three items where the second
			// matches, currentIndex becomes 1. When photoUri is null, equals returns false for
			// each item, so no index is chosen here.
			for (int i = 0; i < collection.size(); i++) {
				if (collection.getItem(i).getShowResource().c().equals(photoUri)) {
					activity.currentIndex = i;
					break;
				}
			}
		}
		// Falls back to the first item when nothing matched or the collection is null, so
		// currentIndex is never negative when this method returns.
		if (activity.currentIndex < 0) {
			activity.currentIndex = 0;	
		}

		return collection;
	}

	@Override
	protected void onPostExecute(PhotoList result) {
		// A null or empty list skips showPhotoAt and leaves the screen as it was.
		if (result == null || result.size() == 0) {
			super.onPostExecute(result);
		} else {
			activity.showPhotoAt(result, activity.currentIndex);
			super.onPostExecute(result);
		}
	}
}
