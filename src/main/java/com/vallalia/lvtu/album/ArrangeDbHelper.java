/*
 * Static helpers that read and write the album database through the DAOs from
 * DaoManager.getAlbumDao(), called by the arrange and locate tasks of this package. Photo rows
 * keep bit flags in their sort-order field (PhotoDaoUtil FLAG_2, FLAG_4, FLAG_8, FLAG_32), and the
 * scan, upload and reset steps set or clear them. syncPhotoRecords matches freshly scanned
 * LocalPhoto entries against stored Photo rows, and savePhotoRecords turns LocalPhoto entries into
 * Photo rows. saveAlbumPhotos fills missing hotel, place and city ids on LocationAlbum entries,
 * first from stored albums and then from defaults, before handing them to the DAO.
 * updateArrangeResult counts changed experiences and zeroes city ids for albums of leftover
 * experiences before saving the new albums.
 */
package com.vallalia.lvtu.album;

import android.os.Parcel;
import android.text.TextUtils;

import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.Experience;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.LocationAlbumDao;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.Place;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.dao.utils.UploadStatus;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.b.spacefit.PhotoKeyCache;
import com.vallalia.lvtu.model.LocalPhoto;
import com.renrelor.core.utils.FileHasher;
import com.renrelor.core.utils.JsonMapper;
import a.a.a.c.ad;
import a.a.a.c.u;
import a.a.a.c.z;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrangeDbHelper {

    /**
     * When aId is below 1, the query gets only the two PlaceId conditions. Otherwise those PlaceId
     * conditions and a HotelId condition on aId are passed together through qb.b.
     * BatchLocateRunnable calls this with either 0 or the current player id.
     */
    public static u<LocationAlbum> queryAlbumPhotos(long aId /* 可为0 */) {
        final z<LocationAlbum> qb = DaoManager.getAlbumDao().getLocationAlbumDao().j();
        if (aId < 1) {
            return qb.a(
                            LocationAlbumDao.Properties.PlaceId.b(ExperiencePhotoUtils.DEFAULT_POI_KEY),
                            LocationAlbumDao.Properties.PlaceId.a(),
                            new ad[0])
                    .f();
        }
        return qb.a(qb.b(
                        LocationAlbumDao.Properties.PlaceId.b(ExperiencePhotoUtils.DEFAULT_POI_KEY),
                        LocationAlbumDao.Properties.HotelId.b(aId),
                        LocationAlbumDao.Properties.PlaceId.a()
                ), new ad[0])
                .f();
    }

    /**
     * Walks the photo rows from the photo DAO's h method. If a row's id is a key in localPhotos
     * and its sort order has FLAG_8, the scanned entry is dropped from the map. If the id is a key
     * but FLAG_8 is absent, the row's sort-order bits are copied into the entry's fileSize, so the
     * flags survive the scan. A row with no scanned entry is collected, passed to the DAO's c
     * method and returned. The caller's map is edited in place, so afterwards it holds only
     * entries that still need locating.
     */
    public static List<Photo> syncPhotoRecords(Map<Integer, LocalPhoto> localPhotos) {
        final List<Photo> localDeletedList = new ArrayList<Photo>();
        final List<Photo> deletedLocalPhotos = DaoManager.getAlbumDao().getPhotoDao().h();
        for (Photo delete : deletedLocalPhotos) {
            if (localPhotos.containsKey(delete.getPhotoId().intValue())) {
                final Photo local = delete;
                if ((local.getSortOrder() & PhotoDaoUtil.FLAG_8) == PhotoDaoUtil.FLAG_8) {
                    localPhotos.remove(local.getPhotoId().intValue());
                } else {
                    localPhotos.get(local.getPhotoId().intValue()).fileSize = local.getSortOrder();
                }
            } else {
                localDeletedList.add(delete);
            }
        }

        final List<LocalPhoto> insert = new ArrayList<LocalPhoto>();
        // Iterates a copy of the values because entries are removed from localPhotos inside the
        // loop. Removing from a HashMap while iterating its own values view would throw
        // ConcurrentModificationException.
        final List<LocalPhoto> loadedKeys = new ArrayList<LocalPhoto>(localPhotos.values());
        for (LocalPhoto loaded : loadedKeys) {
            // Entries whose fileSize (possibly copied from a stored row above) carries FLAG_32 are
            // turned into Photo rows now and leave the map.
            if ((loaded.fileSize & PhotoDaoUtil.FLAG_32) == PhotoDaoUtil.FLAG_32) {
                insert.add(loaded);
                // The map is keyed by the int form of getAddedAt, the same value savePhotoRecords
                // uses as the Photo id.
                localPhotos.remove(Integer.valueOf((int) loaded.getAddedAt()));
            }
        }

        savePhotoRecords(insert, PhotoDaoUtil.NONE);
        DaoManager.getAlbumDao().getPhotoDao().c(localDeletedList);
        return localDeletedList;
    }

    /**
     * Builds a query with a SortOrder condition on FLAG_4 and indexes the result by photo id; if
     * two rows share an id, the later one wins. The result is closed only after every row has been
     * copied into the map.
     */
    public static Map<Long, Photo> queryPhotoMap() {
        final u<Photo> lat =
                DaoManager.getAlbumDao().getPhotoDao().j().a(
                        PhotoDao.Properties.SortOrder.h(PhotoDaoUtil.FLAG_4),
                        new ad[0]).f();
        final Map<Long, Photo> mediaIds = new HashMap<Long, Photo>();

        for (Photo lt : lat) {
            mediaIds.put(lt.getPhotoId(), lt);
        }

        lat.close();
        return mediaIds;
    }

    /**
     * Sets FLAG_4 in each photo's sort-order bits and leaves the other bits as they were. The
     * whole collection is then passed to the photo DAO's d method in one call.
     * UploadImageDirectionCallback calls this after a successful upload.
     */
    public static void flagPhotos(Collection<Photo> photos) {
        for (Photo photo : photos) {
            final long newFlags = photo.getSortOrder() | PhotoDaoUtil.FLAG_4;
            photo.setSortOrder(newFlags);
        }
        DaoManager.getAlbumDao().getPhotoDao().d(photos);
    }

    /**
     * Builds one Photo per LocalPhoto, using getAddedAt as its id, and passes the whole list to
     * the DAO's b method in a single call. The sort-order bits are the entry's fileSize OR
     * extraFlags. syncPhotoRecords passes PhotoDaoUtil.NONE here.
     */
    public static void savePhotoRecords(Collection<LocalPhoto> photos, Long extraFlags) {
        final List<Photo> widthLocalPhotos = new ArrayList<Photo>();
        for (LocalPhoto photo : photos) {
            final Photo local = new Photo(photo.getAddedAt());
            local.setPath(photo.resource.getUri().toString());
            // The thumbnail path field stores the PhotoKeyCache key for this id, the same kind of
            // key that the locate batches send.
            local.setThumbnailPath(PhotoKeyCache.getInstance().getPhotoKey((int) photo.getAddedAt()));
            local.setWidth(photo.position);
            local.setHeight(photo.orientation);
            local.setSize(photo.status);
            local.setTakenAt(photo.dateTaken);
            local.setRotation(photo.getMediaType());
            local.setStatus(photo.getFlags());
            final PhotoDaoUtil.PhotoDaoInfo pdi = new PhotoDaoUtil.PhotoDaoInfo();
            pdi.setCoordinates(photo.getCoords());
            pdi.setTimestamp(photo.getDateTaken());
            // Coordinates and taken time are written into a Parcel via JsonMapper and stored as
            // the marshalled bytes. marshall must run before recycle, which hands the Parcel back
            // to its pool.
            Parcel parcel = Parcel.obtain();
            JsonMapper.write(parcel, pdi);
            local.setThumbnail(parcel.marshall());
            parcel.recycle();
            local.setSortOrder(photo.fileSize | extraFlags);
            // The tag is the lower-cased FileHasher hash of the file's path.
            local.setTag(FileHasher.hash(photo.resource.getUri().getPath()).toLowerCase());

            widthLocalPhotos.add(local);
        }
        DaoManager.getAlbumDao().getPhotoDao().b(widthLocalPhotos);
    }


    public static void deleteLocateRecords(List<Place> places) {
        DaoManager.getAlbumDao().getPoiDao().b(places);
    }

    /**
     * Compares the new experiences with those from the experience DAO's h method. Each new one
     * without a stored match in id, name, start time and end time adds one to the optimized count;
     * for example, stored trips 1 and 2 and new trips 2 and 3, with trip 2 unchanged, give a count
     * of 1. Stored entries whose id matches a new experience are then taken out of delExperiences.
     * The leftovers go to the DAO's c method, and their ids drive clearAlbumsAndSave.
     */
    public static void updateArrangeResult(List<Experience> experiences, List<LocationAlbum> lats) {
        final List<Long> allAlbumIds = new ArrayList<Long>();

        List<Experience> delExperiences = DaoManager.getAlbumDao().getExperienceDao().h();
        long changed = 0;
        for (Experience experience : experiences) {
            if (!containsSameTrip(delExperiences, experience)) {
                changed++;
            }
        }
        DaoManager.getInstance().getOptimizeResult().setOptimizedExperienceCount(changed);
        for (Experience experience : experiences) {
            for (Experience del : delExperiences) {
                if (experience.getId() == del.getId()) {
                    delExperiences.remove(del);
                    break;
                }
            }
        }
        DaoManager.getAlbumDao().getExperienceDao().c(delExperiences);

        DaoManager.getAlbumDao().getExperienceDao().b(experiences);

        for (Experience experience : delExperiences) {
            allAlbumIds.add(experience.getId());
        }

        clearAlbumsAndSave(allAlbumIds, lats);
    }

    /**
     * Compares id, start time and end time through String.valueOf, so boxed numbers compare by
     * value and two nulls both become "null". Names are compared with TextUtils.equals, which also
     * treats two nulls as equal.
     */
    private static boolean containsSameTrip(List<Experience> stored, Experience trip) {
        for (Experience e : stored) {
            if (String.valueOf(trip.getId()).equals(String.valueOf(e.getId()))
                    && TextUtils.equals(trip.getName(), e.getName())
                    && String.valueOf(trip.getStartTime()).equals(String.valueOf(e.getStartTime()))
                    && String.valueOf(trip.getEndTime()).equals(String.valueOf(e.getEndTime()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears FLAG_8, FLAG_2 and FLAG_4 on the photos from the DAO's h method and writes them back
     * through d. It then sets the city id of the returned location albums to 0, writes them back,
     * and finally calls the experience DAO's i method. ArrangeRunnable runs this before a rescan,
     * so syncPhotoRecords no longer drops scanned entries on account of FLAG_8 once these rows are
     * written back.
     */
    public static void resetArrangeFlags() {
        final List<Photo> photos = DaoManager.getAlbumDao().getPhotoDao().h();
        for (Photo photo : photos) {
            photo.setSortOrder(photo.getSortOrder() & ~PhotoDaoUtil.FLAG_8);
            photo.setSortOrder(photo.getSortOrder() & ~PhotoDaoUtil.FLAG_2);
            photo.setSortOrder(photo.getSortOrder() & ~PhotoDaoUtil.FLAG_4);
        }
        DaoManager.getAlbumDao().getPhotoDao().d(photos);

        final List<LocationAlbum> latList = DaoManager.getAlbumDao().getLocationAlbumDao().h();
        for (LocationAlbum lat : latList) {
            lat.setCityId(0L);
        }
        DaoManager.getAlbumDao().getLocationAlbumDao().d(latList);

        DaoManager.getAlbumDao().getExperienceDao().i();
    }

    public static void deleteCacheRecords(Collection<City> cityToDelete) {
        DaoManager.getAlbumDao().getCityDao().b(cityToDelete);
    }

    /**
     * For each leftover experience id, queries albums with a CityId condition on that id, sets
     * their city id to 0 and writes them back through d. This happens before saveAlbumPhotos,
     * which reads the stored albums to fill in missing city ids.
     */
    private static void clearAlbumsAndSave(List<Long> allAlbumIds, List<LocationAlbum> lats) {
        for (Long i : allAlbumIds) {
            final u<LocationAlbum> latList = DaoManager.getAlbumDao().getLocationAlbumDao().j().
                    a(LocationAlbumDao.Properties.CityId.b(i), new ad[0]).
                    e();
            for (LocationAlbum lat : latList) {
                lat.setCityId(0L);
            }
            DaoManager.getAlbumDao().getLocationAlbumDao().d(latList);
        }

        saveAlbumPhotos(lats);
    }

    /**
     * Each incoming album takes any missing hotel, place and city id from the first stored album
     * with the same photo id. Whatever is still missing falls back to UNKNOWN_LOCATION_KEY,
     * DEFAULT_POI_KEY and UploadStatus.STATUS_NONE. The entries of lats are edited in place, and
     * the search is a nested loop whose cost grows with incoming count times stored count.
     */
    public static void saveAlbumPhotos(Collection<LocationAlbum> lats) {
        final List<LocationAlbum> oldLats = DaoManager.getAlbumDao().getLocationAlbumDao().h();

        for (LocationAlbum lat : lats) {
            for (LocationAlbum old : oldLats) {
                // Both photo ids are unboxed with longValue, so a null photo id on either side
                // throws NullPointerException.
                if (lat.getPhotoId().longValue() == old.getPhotoId().longValue()) {
                    if (lat.getHotelId() == null) {
                        lat.setHotelId(old.getHotelId());
                    }
                    if (lat.getPlaceId() == null) {
                        lat.setPlaceId(old.getPlaceId());
                    }
                    if (lat.getCityId() == null) {
                        lat.setCityId(old.getCityId());
                    }
                    break;
                }
            }

            if (lat.getHotelId() == null) {
                lat.setHotelId(ExperiencePhotoUtils.UNKNOWN_LOCATION_KEY);
            }

            if (lat.getPlaceId() == null) {
                lat.setPlaceId(ExperiencePhotoUtils.DEFAULT_POI_KEY);
            }

            if (lat.getCityId() == null) {
                lat.setCityId(UploadStatus.STATUS_NONE);
            }

            // A place id equal to HOME_LOCATION_KEY forces the hotel id to the same key,
            // overriding a value that was given or copied.
            if (lat.getPlaceId().longValue() == ExperiencePhotoUtils.HOME_LOCATION_KEY.longValue()) {
                lat.setHotelId(ExperiencePhotoUtils.HOME_LOCATION_KEY);
            }
        }

        DaoManager.getAlbumDao().getLocationAlbumDao().b(lats);
    }
}
