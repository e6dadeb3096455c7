/*
 * Reads photo data for albums. loadLocationShows joins location albums to their photos for one
 * hotel id and turns each photo with a path into a PhotoLocationShow, with coordinates read from
 * the image file's EXIF and a location taken from the thumbnail bytes. loadResourcesByPath fetches
 * the photos whose key is in a given list and maps each thumbnail path to a LocalResource.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.ad;

import android.net.Uri;
import android.text.TextUtils;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.LocationAlbumDao;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.PoiDao;
import com.vallalia.lvtu.model.PhotoLocationShow;
import com.vallalia.lvtu.photograph.ExifHelper;
import com.renrelor.core.resource.model.LocalResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoLocationUtil {
    public static List<PhotoLocationShow> loadLocationShows(long albumId) {
        List<LocationAlbum> locationAlbum = DaoManager.getInstance().getLocationAlbumDao().n().a(PoiDao.Properties.PoiKey, PhotoDao.Properties.LastUpdateTime).a(LocationAlbumDao.Properties.HotelId.b(Long.valueOf(albumId))).b();
        // Null or empty query results give null, not an empty list.
        if (locationAlbum == null || locationAlbum.size() <= 0) {
            return null;
        }
        List<PhotoLocationShow> checkinShows = new ArrayList();
        for (LocationAlbum each : locationAlbum) {
            PhotoLocationShow locationShow = new PhotoLocationShow();
            // Photos with an empty path are skipped, so the result can be shorter than the album
            // list.
            if (!TextUtils.isEmpty(each.getPhoto().getPath())) {
                locationShow.setLocalResource(new LocalResource(each.getPhotoId().longValue(), Uri.parse(each.getPhoto().getPath())));
                locationShow.setNote(each.getPhoto().getThumbnailPath());
                // The stored path is a Uri string, so its path part is what is handed to
                // ExifHelper as a file path.
                ExifHelper exifHelper = new ExifHelper(Uri.parse(each.getPhoto().getPath()).getPath());
                float[] des = new float[2];
                exifHelper.readLatLngInto(des);
                if (des != null) {
                    // Index 1 of the filled array is used as latitude and index 0 as longitude.
                    locationShow.setLatitude(des[1]);
                    locationShow.setLongitude(des[0]);
                }
                locationShow.setLocationFromBytes(each.getPhoto().getThumbnail());
                checkinShows.add(locationShow);
            }
        }
        return checkinShows;
    }

    public static Map<String, LocalResource> loadResourcesByPath(List<String> paths) {
        Map<String, LocalResource> showMap;
        // Null or empty input returns null rather than an empty map.
        if (paths == null || paths.size() <= 0) {
            showMap = null;
        } else {
            showMap = new HashMap();
            for (Photo checkinPhoto : DaoManager.getInstance().getPhotoDao().j().a(PhotoDao.Properties.PhotoKey.a(paths), new ad[0]).a().b()) {
                // Keyed by thumbnail path, so two photos sharing one keep only the later entry.
                showMap.put(checkinPhoto.getThumbnailPath(), new LocalResource(checkinPhoto.getPhotoId().longValue(), Uri.parse(checkinPhoto.getPath())));
            }
        }
        return showMap;
    }
}
