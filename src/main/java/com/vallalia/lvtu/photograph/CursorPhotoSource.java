/*
 * Presents a collection of location-album records through the PhotoList interface. getItem builds
 * a bare item whose show and local resources both point at the record's photo path. fillItem later
 * adds place, time, weather and description data to an item. close passes through to the album
 * collection's close. Positions index the collection directly, so callers must keep them below
 * size().
 */
package com.vallalia.lvtu.photograph;

import android.net.Uri;
import android.text.TextUtils;

import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil.PhotoDaoInfo;
import com.vallalia.lvtu.model.POIItem;
import com.vallalia.lvtu.model.PhotoExtensions;
import com.vallalia.lvtu.utils.ByteUtils;
import com.renrelor.core.utils.JsonMapper;
import com.renrelor.core.resource.model.LocalResource;

import java.util.HashMap;

import a.a.a.c.u;

public class CursorPhotoSource implements PhotoList {
	u<LocationAlbum> albums;
	
	public CursorPhotoSource(u<LocationAlbum> albums) {
		this.albums = albums;
	}

	@Override
	public int size() {
		return albums.size();
	}

	@Override
	public PhotoItem getItem(int position) {
		PhotoItem item = new PhotoItem();
		LocationAlbum thumbnail = albums.get(position);
		item.setPhotoId(thumbnail.getPhotoId());
		// One parsed URI backs both resources, so the item displays and reads the same file.
		Uri uri = Uri.parse(thumbnail.getPhoto().getPath());
		item.setShowResource(new LocalResource(thumbnail.getPhotoId(), uri));
		item.setLocalResource(new LocalResource(thumbnail.getPhotoId(), uri));
		return item;
	}

	@Override
	public void fillItem(int position, PhotoItem item) {
		LocationAlbum thumbnail = albums.get(position);
		POIItem poi = new POIItem();
		poi.setPoiId(thumbnail.getPlaceId());
		// Place extras are stored as serialized bytes and turned back into a map; the cast
		// requires the stored object to be a HashMap.
		poi.setExtras((HashMap)ByteUtils.deserialize(thumbnail.getPlace().getExtrasBytes()));
		poi.setVisitTime(thumbnail.getHotelId());
		item.setPoi(poi);
		item.setShowTime(thumbnail.getHotelId());
		// Photo-derived fields are set only when a path exists; with an empty path the item keeps
		// its earlier show resource and extensions.
		if(!TextUtils.isEmpty(thumbnail.getPhoto().getPath())){
		item.setShowResource(new LocalResource(thumbnail.getPhoto().getId(),Uri.parse(thumbnail.getPhoto().getPath())));
		PhotoDaoInfo info = JsonMapper.fromBytes(thumbnail.getPhoto().getThumbnail(), PhotoDaoInfo.class);
		PhotoExtensions exts = new PhotoExtensions();
		exts.setWeather(info.getWeather());
		item.setExtensions(exts);
		item.setShowId(thumbnail.getPhoto().getTakenTime());
		item.setDescription(thumbnail.getPhoto().getThumbnailPath());
		}
	}

	@Override
	public void close() {
		albums.close();
	}

}
