/*
 * Serves PhotoItems from an in-memory list and enriches them from the local database. fillItem
 * chooses its lookup from the item's show URI: file URIs are matched against the stored photo path
 * in the album table, and any other URI against a cloud record's key. When no record matches, the
 * item is left unchanged. close is empty.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.Cloud;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil.PhotoDaoInfo;
import com.vallalia.lvtu.model.POIItem;
import com.vallalia.lvtu.model.PhotoExtensions;
import com.vallalia.lvtu.utils.ByteUtils;
import com.renrelor.core.utils.JsonMapper;

import java.util.HashMap;
import java.util.List;

public class ListPhotoCollection implements PhotoList {
	List<PhotoItem> items;
	
	public ListPhotoCollection(List<PhotoItem> items) {
		this.items = items;
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public PhotoItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public void fillItem(int position, PhotoItem item) {
		String string = item.getShowResource().getUri().toString();
		if (string.startsWith("file")) {
			LocationAlbum album = (LocationAlbum) DaoManager.getAlbumDao().getLocationAlbumDao().n().a(PhotoDao.Properties.Path.b(string)).e();
			if (album != null) {
				POIItem poi = new POIItem();
				poi.setPoiId(album.getPlaceId());
				poi.setExtras((HashMap)ByteUtils.deserialize(album.getPlace().getExtrasBytes()));
				item.setPoi(poi);
				item.setShowTime(album.getHotelId());
				// Weather comes from the JSON stored in the photo's thumbnail bytes.
				PhotoDaoInfo info = JsonMapper.fromBytes(album.getPhoto().getThumbnail(), PhotoDaoInfo.class);
				PhotoExtensions exts = new PhotoExtensions();
				exts.setWeather(info.getWeather());
				item.setExtensions(exts);
				item.setShowId(album.getPhoto().getTakenTime());
			}
		} else {
			// Cloud records supply no place extras or weather, so only the POI id, show time and
			// show id are set.
			Cloud cloudPhoto = (Cloud) DaoManager.getAlbumDao().getCloudDao().j().a(CloudDao.Properties.Key.b(string)).g();
			if (cloudPhoto != null) {
				POIItem poi = new POIItem();
				poi.setPoiId(cloudPhoto.getPoiId());
				item.setPoi(poi);
				item.setShowTime(cloudPhoto.getCityId());
				item.setShowId(cloudPhoto.getUpdateTime());
			}
		}
	}

	@Override
	public void close() {
	}
}
