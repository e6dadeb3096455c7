/*
 * Reads photo, place, city and experience rows through the daos held by DaoManager and reshapes
 * them into UI models: ExperienceItem lists, DayPhotos summaries, and maps of PhotoShow keyed by
 * thumbnail path. Several methods split a yyyymmdd number into year, month and day, or rebuild one
 * from a photo's year, month and day, and use that number to cut album rows into per-day or
 * per-place groups. Others first collect experience ids with one query and then pass that id list
 * into a second query on album rows. insertDefaultExperiences writes the fixed place and city rows
 * whose ids are the constants at the top, and the location queries pass DEFAULT_POI_KEY as their
 * POI key argument. getLocalVideos reads the system video store instead of the daos.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.ad;
import a.a.a.c.j;
import a.a.a.c.u;
import a.a.a.g;
import a.a.a.h;
import a.a.a.i;
import a.a.a.n;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.CityDao;
import com.vallalia.lvtu.dao.Experience;
import com.vallalia.lvtu.dao.ExperienceDao;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.LocationAlbumDao;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.Place;
import com.vallalia.lvtu.dao.PoiDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.model.DateRecord;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.model.POIItem;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.renrelor.core.resource.model.LocalResource;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, and there is no instance state. Every method except getLocalVideos
 * fetches its dao from DaoManager.getInstance() on each call.
 */
public class ExperiencePhotoUtils {

    /**
     * Place id given to the fallback place that insertDefaultExperiences writes.
     * getPhotoLocations, getCityNameList and getUnassignedPhotoQuery pass it as the PoiKey
     * argument.
     */
    public static final Long DEFAULT_POI_KEY = -10000L;
    /**
     * City id of the fallback city row. It has the same value, -10000, as DEFAULT_POI_KEY, but it
     * is written through the city dao rather than the place dao.
     */
    public static final Long UNKNOWN_LOCATION_KEY = -10000L;
    /**
     * City id of the row written with code "2".
     */
    public static final Long HOME_LOCATION_KEY = -2L;
    /**
     * City id of the row written with code "3".
     */
    public static final Long FREQUENT_LOCATION_KEY = -3L;

    /**
     * Builds one ExperienceItem per LocationAlbum row in three passes. The first gathers the
     * endValue of each LongPair into myWorkIds. The second fetches album rows, passing those ids
     * to PhotoId and type to Status. The third fills each item's photo count from IntPair rows.
     */
    public static ArrayList<ExperienceItem> getExperienceListByType(int type) {
        ProtocolApi.getCurrentUserId();

        /* Query parameters */
        final List<n> resultFields = new ArrayList<n>();
        resultFields.add(ExperienceDao.Properties.Id);

        List<g> joinSet = new ArrayList<g>();
        joinSet.add(new i(PhotoDao.Properties.Id));

        // The experience id is the only result field and the photo id sits in the join set.
        // LongPairMapper turns each returned row into a LongPair.
        List<LongPair> idPairs = DaoManager.getInstance().getExperienceDao().n()
                .a(resultFields, joinSet).a(new LongPairMapper());

        // Only endValue of each pair is kept. If idPairs is empty, myWorkIds is empty too and is
        // still passed to the next query.
        List<Long> myWorkIds = new ArrayList<Long>();
        for (LongPair lp : idPairs) {
            myWorkIds.add(lp.endValue);
        }

        List<LocationAlbum> briefInfoList = DaoManager.getInstance().getLocationAlbumDao().
                n().a(ExperienceDao.Properties.BeginTime).
                a(LocationAlbumDao.Properties.PhotoId.a(myWorkIds), ExperienceDao.Properties.Status.b(type)).b();

        ArrayList<ExperienceItem> result = new ArrayList<ExperienceItem>();
        for (LocationAlbum briefInfo : briefInfoList) {
            ExperienceItem item = new ExperienceItem();
            // Title and experience id both come from the row's city, so getExperienceId later
            // holds a city id, and the photo-count pass compares against that id.
            item.setTitle(briefInfo.getCity().getName());
            item.setExperienceId(briefInfo.getCityId());
            item.setDestItems(com.renrelor.core.d.ParcelHelper.b
                    (briefInfo.getCity().getDestinations(), ExperienceItem.DestItem.class));

            // The null check comes before Uri.parse, so a photo without a path yields null URIs
            // instead of a parse call. Cover and thumbnail are built from the same path.
            item.setCoverUri(briefInfo.getPhoto().getPath() == null ? null : Uri.parse(briefInfo.getPhoto().getPath()));
            item.setThumbnailUri(briefInfo.getPhoto().getPath() == null ? null : Uri.parse(briefInfo.getPhoto().getPath()));
            // The city's start time feeds both the shown date and the sort key.
            item.setDateMillis(briefInfo.getCity().getStartTime());
            item.setSortTime(briefInfo.getCity().getStartTime());

            result.add(item);
        }

        /* Query parameters */
        final List<n> resultFields2 = new ArrayList<n>();
        // City id is the only result field, with the album's photo id in the join set. The IntPair
        // rows are matched to items by startIndex below.
        resultFields2.add(LocationAlbumDao.Properties.CityId);

        List<g> joinSet2 = new ArrayList<g>();
        joinSet2.add(new h(LocationAlbumDao.Properties.PhotoId));

        List<IntPair> indexPairs = DaoManager.getInstance().getLocationAlbumDao().
                n().
                a(resultFields2, joinSet2).a(new IntPairMapper());

        // Attaches counts by a nested scan. For each item, the first IntPair whose startIndex
        // equals the item's experience id supplies endIndex as the photo count, and the scan then
        // stops. Example: item id 12 with pairs (7, 3), (12, 5), (12, 9) gets a count of 5. Items
        // with no matching pair keep the count ExperienceItem starts with. Cost grows with items
        // times pairs.
        for (ExperienceItem item : result) {
            for (IntPair ip : indexPairs) {
                if (ip.startIndex == item.getExperienceId()) {
                    item.setPhotoCount(ip.endIndex);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Splits one experience's album rows into groups, each a map from thumbnail path to PhotoShow.
     * A group holds consecutive rows that have the same day key and the same place id.
     */
    public static List<Map<String, PhotoShow>> getExperiencePhotos(long experienceId) {
        String querySummariesByExperience = "select a.PhotoUrl, a.PhotoId, a.LastUpdateTime " +
                ",a.CityKey,a.POIKey, a.PhotoKey " +
                ",c.[ExperienceName] ,c.[Type] " +
                ", b.POIName ,a.[LastUpdateDay],c.ExperienceId from PA_photoInfo as a " +
                "inner join PA_POIInfo as b inner join PA_Experience as c where a.POIKey = b.POIKey and c.ExperienceId = '" +
                experienceId + "' and a" +
                ".[ExperienceKey]=c.[ExperienceId] order by  LastUpdateDay asc,a.POIKey asc,a" +
                ".LastUpdateTime asc";

        PhotoShow ps;

        Map<String, PhotoShow> photosOfDay = new HashMap<String, PhotoShow>();
        List<Map<String, PhotoShow>> photoList = new ArrayList<Map<String, PhotoShow>>();

        List<LocationAlbum> infoList = DaoManager.getInstance().getLocationAlbumDao().n()
                .a(ExperienceDao.Properties.Id.b(experienceId))
                .a(PhotoDao.Properties.Year, PhotoDao.Properties.Month, PhotoDao.Properties.Day,
                        PoiDao.Properties.PoiKey, PhotoDao.Properties.LastUpdateTime)
                .a().b();

        // A null or empty result returns an empty list. Otherwise at least one group is added,
        // because the last map is appended after the loop.
        if (infoList != null && infoList.size() > 0) {
            long photoId = infoList.get(0).getPlaceId();
            // The day key packs the photo date as yyyymmdd, so later days compare as larger
            // numbers. Example: year 2014, month 7, day 3 gives 2014*10000 + 7*100 + 3 = 20140703.
            long curDate = infoList.get(0).getPhoto().getYear() * 10000 + infoList.get(0).getPhoto().getMonth() * 100
                    + infoList.get(0).getPhoto().getDay();

            for (LocationAlbum briefInfo : infoList) {
                int iPara = briefInfo.getPhoto().getYear() * 10000 + briefInfo.getPhoto().getMonth() * 100
                        + briefInfo.getPhoto().getDay();
                // A group closes when the day key grows, or on the same day when the place id
                // changes. Rows (20140703, place 5), (20140703, place 5), (20140703, place 8),
                // (20140704, place 8) give three groups of two, one and one photos. A smaller day
                // key never starts a group, so such a row joins the current one.
                if (curDate < iPara || (curDate == iPara && photoId != briefInfo.getPlaceId())) {
                    photoList.add(photosOfDay);
                    // enter new photo item
                    photoId = briefInfo.getPlaceId();
                    // new date list
                    photosOfDay = new HashMap<String, PhotoShow>();
                    curDate = iPara;
                }

                ps = new PhotoShow();
                POIItem poi = new POIItem();

                String photoUri = briefInfo.getPhoto().getPath();
                // Rows with an empty path stay out of the map, but they still move the group
                // boundary above, so a group can end up empty.
                if (!TextUtils.isEmpty(photoUri)) {
                    // The note receives the thumbnail path, the same value that keys the map
                    // below.
                    ps.setNote(briefInfo.getPhoto().getThumbnailPath());
                    ps.setLocalResource(new LocalResource(briefInfo.getPhotoId(), Uri.parse(photoUri)));
                    ps.setTakenTime(briefInfo.getPhoto().getTakenAt());

                    poi.setPoiId(briefInfo.getPlace().getPlaceId());
                    poi.setCityKey(briefInfo.getHotelId());
                    poi.setName(briefInfo.getPlace().getName());
                    ps.setPoi(poi);

                    // The city id goes into the sync time field and the city name into the
                    // description.
                    ps.setSyncTime(briefInfo.getCityId());
                    ps.setDescription(briefInfo.getCity().getName());
                    // Because the map is keyed by thumbnail path, a later row with the same path
                    // replaces the earlier PhotoShow in its group.
                    photosOfDay.put(briefInfo.getPhoto().getThumbnailPath(), ps);
                }
            }

            // add last day photos to list
            photoList.add(photosOfDay);
        }

        return photoList;
    }

    /**
     * Like getExperiencePhotos, but limited to one day given as yyyymmdd, and grouped by place id
     * alone.
     */
    public static List<Map<String, PhotoShow>> getExperiencePhotosOnDate(long experienceId,
                                                                         long dateLong) {
        String querySummariesByExperience = "select a.PhotoUrl, a.PhotoId, a.LastUpdateTime " +
                ",a.CityKey,a.POIKey, a.PhotoKey " +
                ",c.[ExperienceName] ,c.[Type] " +
                ",a.[LastUpdateDay] from PA_photoInfo as a " +
                "inner join PA_Experience as c where c.ExperienceId = " + experienceId + " and a" +
                ".[LastUpdateDay] = " + dateLong + " order by  LastUpdateDay asc,a.POIKey asc,a" +
                ".LastUpdateTime asc";

        PhotoShow ps;

        // dateLong is split as in getPhotosInDateRangeForCity. 20140703 gives year 2014, month 703
        // / 100 = 7 and day 3, and each part is passed as its own condition next to the experience
        // id.
        List<LocationAlbum> infoList = DaoManager.getInstance().getLocationAlbumDao().n()
                .a(ExperienceDao.Properties.Id.b(experienceId),
                        PhotoDao.Properties.Year.b(dateLong / 10000),
                        PhotoDao.Properties.Month.b((dateLong % 10000) / 100),
                        PhotoDao.Properties.Day.b(dateLong % 100))
                .a(PhotoDao.Properties.Year, PhotoDao.Properties.Month, PhotoDao.Properties.Day,
                        PoiDao.Properties.PoiKey, PhotoDao.Properties.LastUpdateTime).a().b();

        Map<String, PhotoShow> photosOfDay = new HashMap<String, PhotoShow>();
        List<Map<String, PhotoShow>> photoList = new ArrayList<Map<String, PhotoShow>>();

        // A null or empty result gives an empty list.
        if (infoList != null && infoList.size() > 0) {
            long photoId = infoList.get(0).getPlaceId();

            for (LocationAlbum briefInfo : infoList) {
                // Every change of place id closes a group, so rows for place 5, 8, 5 give three
                // groups, not two.
                if (photoId != briefInfo.getPlaceId()) {
                    photoList.add(photosOfDay);
                    // enter new photo item
                    photoId = briefInfo.getPlaceId();
                    // new date list
                    photosOfDay = new HashMap<String, PhotoShow>();
                }

                ps = new PhotoShow();
                POIItem poi = new POIItem();

                String photoUri = briefInfo.getPhoto().getPath();
                // Rows without a path are skipped, but they still count for the place change
                // above.
                if (!TextUtils.isEmpty(photoUri)) {
                    ps.setLocalResource(new LocalResource(briefInfo.getPhotoId(), Uri.parse(photoUri)));
                    ps.setTakenTime(briefInfo.getPhoto().getTakenAt());

                    poi.setPoiId(briefInfo.getPlace().getPlaceId());
                    poi.setCityKey(briefInfo.getHotelId());
                    poi.setName(briefInfo.getPlace().getName());
                    ps.setPoi(poi);

                    ps.setNote(briefInfo.getPhoto().getThumbnailPath());
                    // Within a group, duplicate thumbnail paths keep only the last PhotoShow.
                    photosOfDay.put(briefInfo.getPhoto().getThumbnailPath(), ps);
                }
            }

            // add last day photos to list
            photoList.add(photosOfDay);
        }
        return photoList;
    }

    /**
     * Returns day summaries for one year, given as a string. They are ordered by month, day and
     * LastUpdateTime and mapped by DateRecordMapper.
     */
    public static List<DayPhotos> getPhotoListByDate(String year) {
        final List<n> resultFields = new ArrayList<n>();
        resultFields.add(PhotoDao.Properties.Year);
        resultFields.add(PhotoDao.Properties.Month);
        resultFields.add(PhotoDao.Properties.Day);

        List<g> joinSet = new ArrayList<g>();
        joinSet.add(new h(PhotoDao.Properties.PhotoKey));

        List<DayPhotos> photoSummaries = DaoManager
                .getInstance()
                .getPhotoDao()
                .j()
                .a(PhotoDao.Properties.Year.b(year), new ad[0])
                .a(PhotoDao.Properties.Month, PhotoDao.Properties.Day, PhotoDao.Properties.LastUpdateTime)
                .a(resultFields, joinSet).a(new DateRecordMapper());

        return photoSummaries;
    }

    /**
     * Builds PhotoShow entries from album rows whose LastUpdateTime bounds run from the start of
     * startDate to the last millisecond of endDate. Both dates are yyyymmdd. The rows can be
     * limited to one city name. The result is a single map from thumbnail path to PhotoShow.
     */
    public static Map<String, PhotoShow> getPhotosInDateRangeForCity(long startDate,
                                                                     long endDate, String cityName) {

        // Splits yyyymmdd into parts the same way as above. For example, 20140703 gives 2014, 7
        // and 3. These parts give the start and end times used as conditions below.
        Long startYear = startDate / 10000;
        Long startMonth = (startDate % 10000) / 100;
        Long startDay = startDate % 100;
        Long endYear = endDate / 10000;
        Long endMonth = (endDate % 10000) / 100;
        Long endDay = endDate % 100;
        // Calendar.getInstance uses the default time zone, so both bounds are local times. A
        // different device zone shifts sdate and edate.
        Calendar start = Calendar.getInstance();
        // Calendar months are zero-based, so month 7 is passed as 6. The start is taken at the
        // beginning of its day and the end at the last millisecond of its day.
        start.set(startYear.intValue(), (startMonth.intValue() - 1), startDay.intValue(), 0, 0, 0);
        // set with year to second leaves the millisecond field untouched, so without this line the
        // start would carry the current time's milliseconds.
        start.set(Calendar.MILLISECOND, 0);
        long sdate = start.getTimeInMillis();
        Calendar end = Calendar.getInstance();
        end.set(endYear.intValue(), (endMonth.intValue() - 1), endDay.intValue(), 23, 59, 59);
        // With 999, edate is the last millisecond of the end day, so photos late in that second
        // still fall before the bound.
        end.set(Calendar.MILLISECOND, 999);
        long edate = end.getTimeInMillis();

        String queryNewPhotoStatement;
        if (cityName != null) {
            queryNewPhotoStatement = "select a.PhotoUrl, a.PhotoId, a.LastUpdateTime " +
                    ",a.CityKey,a.POIKey,a.Extensions , a.PhotoKey,a.PhotoKey" +
                    ",b.POIName ,c.CityName " +
                    "from PA_PhotoInfo as a inner join PA_POIInfo as b inner join PA_City " +
                    "as c " +
                    "where a" +
                    ".POIKey = b.POIKey and  a.CityKey = c.CityKey " +
                    "and c" +
                    ".CityName = '" + cityName + "' " +
                    "and a.LastUpdateDay >= " + startDate +
                    " and a.LastUpdateDay <= " + endDate + " " +
                    "order by a.LastUpdateTime";
        } else {
            queryNewPhotoStatement = "select a.PhotoUrl, a.PhotoId, a.LastUpdateTime " +
                    ",a.CityKey,a.POIKey,a.Extensions , a.PhotoKey,a.PhotoKey" +
                    ",b.POIName ,c.CityName " +
                    "from PA_PhotoInfo as a inner join PA_POIInfo as b inner join PA_City " +
                    "as c " +
                    "where a" +
                    ".POIKey = b.POIKey and  a.CityKey = c.CityKey " +
                    "and a.LastUpdateDay >= " + startDate +
                    " and a.LastUpdateDay <= " + endDate + " " +
                    "order by a.LastUpdateTime";
        }


        Map<String, PhotoShow> photosMap = new HashMap<String, PhotoShow>();

        n fields[] = new n[]{PhotoDao.Properties.LastUpdateTime};
        j<LocationAlbum> qb = DaoManager.getInstance().
                getLocationAlbumDao().n().
                a(fields);

        // A non-null cityName adds the CityDao name condition before the two LastUpdateTime
        // bounds. A null cityName passes only the bounds.
        if (cityName != null) {
            qb.a(CityDao.Properties.Name.b(cityName)).a(PhotoDao.Properties.LastUpdateTime.e(sdate),
                    PhotoDao.Properties.LastUpdateTime.f(edate));
        } else {
            qb.a(PhotoDao.Properties.LastUpdateTime.e(sdate),
                    PhotoDao.Properties.LastUpdateTime.f(edate));
        }

        List<LocationAlbum> infoList = qb.a().b();

        // A POIItem is built for every row, but the PhotoShow is stored only when the photo path
        // is non-empty.
        for (LocationAlbum briefInfo : infoList) {
            PhotoShow ps = new PhotoShow();
            POIItem poi = new POIItem();

            // Here the POI id comes straight from the row's place id, and the title below comes
            // from the hotel relation.
            poi.setPoiId(briefInfo.getPlaceId());
            poi.setCityKey(briefInfo.getHotelId());
            poi.setName(briefInfo.getPlace().getName());
            ps.setPoi(poi);

            if (!TextUtils.isEmpty(briefInfo.getPhoto().getPath())) {
                ps.setLocalResource(new LocalResource(briefInfo.getPhotoId(), Uri.parse(briefInfo.getPhoto().getPath())));
                ps.setTakenTime(briefInfo.getPhoto().getTakenAt());
                ps.setNote(briefInfo.getPhoto().getThumbnailPath());
                ps.setTitle(briefInfo.getHotel().getName());

                // A later row sharing a thumbnail path replaces the earlier entry.
                photosMap.put(briefInfo.getPhoto().getThumbnailPath(), ps);
            }
        }

        return photosMap;
    }

    /**
     * Writes four fixed rows, one place and three cities, each handed to its dao's e method. The
     * key constants serve as their ids.
     */
    public static void insertDefaultExperiences() {
        Place place = new Place();
        place.setPlaceId(DEFAULT_POI_KEY);
        place.setName("随拍");
        DaoManager.getInstance().getPoiDao().e(place);

        City defaultLocation;

        // defaultLocation is reused as a variable, but each row gets a new City object, so no
        // field carries over from one row to the next.
        defaultLocation = new City();
        // The unknown-location city is written without a code, while the home and frequent cities
        // get codes "2" and "3".
        defaultLocation.setId(UNKNOWN_LOCATION_KEY);
        defaultLocation.setName("这是哪儿?");
        DaoManager.getInstance().getCityDao().e(defaultLocation);

        defaultLocation = new City();
        defaultLocation.setId(HOME_LOCATION_KEY);
        defaultLocation.setName("家");
        defaultLocation.setCode("2");
        DaoManager.getInstance().getCityDao().e(defaultLocation);

        defaultLocation = new City();
        defaultLocation.setId(FREQUENT_LOCATION_KEY);
        defaultLocation.setName("常去地");
        defaultLocation.setCode("3");
        DaoManager.getInstance().getCityDao().e(defaultLocation);
    }

    /**
     * Returns the u<Photo> from the photo dao chain. The year string goes to the Year property,
     * and month, day and last update time form the second argument list, as in getPhotoListByDate.
     */
    public static u<Photo> getPhotoQueryByYear(String year) {
        u<Photo> photoQuery = DaoManager.getInstance().getPhotoDao().j()
                .a(PhotoDao.Properties.Year.b(year), new ad[0])
                .a(PhotoDao.Properties.Month, PhotoDao.Properties.Day, PhotoDao.Properties.LastUpdateTime).a().c();
        String queryStatement = "select a.PhotoUrl, a.PhotoId as _id, a.LastUpdateTime ,a" +
                ".CityKey,a.POIKey,a.Extensions,b.POIName, a.PhotoKey" +
                ",b.POIInfo, c.CityName from PA_photoInfo as a inner join PA_POIInfo as " +
                "b , PA_City as c " +
                "where a.POIKey = b.POIKey and a.CityKey = c.CityKey and " +
                "strftime('%Y', datetime" +
                "(a.LastUpdateTime / 1000.0, 'unixepoch', 'localtime')) = '" + year +
                "' " +
                "order by LastUpdateDay asc,a.POIKey asc,a.LastUpdateTime asc";
        return photoQuery;
    }

    /**
     * Wraps each year string in its own single-entry map under the key "year". List order and any
     * duplicates follow what YearStringMapper returned.
     */
    public static List<Map<String, String>> getPhotoYears() {
        List<Map<String, String>> photoYears = new ArrayList<Map<String, String>>();

        List<String> timeYears = DaoManager
                .getInstance()
                .getPhotoDao()
                .j()
                .b(PhotoDao.Properties.Year).a(PhotoDao.Properties.Year, null)
                .a(new YearStringMapper());

        for (String item : timeYears) {
            Map<String, String> temp = new HashMap<String, String>();
            temp.put("year", item);
            photoYears.add(temp);
        }
        return photoYears;
    }


    /**
     * Two steps: first collect the ids of all experiences of the type, then summarise their album
     * rows per day and POI through DateRecordWithIdMapper.
     */
    public static List<DayPhotos> getExperienceSummaries(int type) {
        String timeSummaryStatement = "select a.LastUpdateDay," +
                "a.LastUpdateTime, count(a.PhotoId) ,a.LastUpdateMonth , b.POIName" +
                " , c.[ExperienceName]," +
                "c.ExperienceId from PA_photoInfo as a inner join PA_POIInfo as b inner join" +
                " PA_Experience as c " +
                " where  a.[POIKey] = b.[POIKey] and a.ExperienceKey in (select ExperienceId from" +
                " PA_Experience " +
                "where Type = " + type + ")  and " +
                " a.[ExperienceKey]=c.[ExperienceId]  group by " +
                "a.[ExperienceKey], a.[LastUpdateDay] ,a.[POIKey] " +
                "order by  LastUpdateDay asc,a.POIKey asc,a.LastUpdateTime asc";

        // Experiences are picked by passing type to the Status property, as in
        // getExperienceListByType and getExperiencePhotoQuery.
        List<Experience> myWorks = DaoManager.getInstance().getExperienceDao().j()
                .a(ExperienceDao.Properties.Status.b(type), new ad[0]).a().b();

        // ids is empty when no experience matches, and it is still passed into the album query
        // below.
        List<Long> ids = new ArrayList<Long>();
        for (Experience my : myWorks) {
            ids.add(my.getId());
        }
        /* Query parameters */
        final List<n> resultFields = new ArrayList<n>();
        // The result fields are experience id, name, year, month, day and POI key, in that order.
        // DateRecordWithIdMapper turns the rows into DayPhotos.
        resultFields.add(ExperienceDao.Properties.Id);
        resultFields.add(ExperienceDao.Properties.Name);
        resultFields.add(PhotoDao.Properties.Year);
        resultFields.add(PhotoDao.Properties.Month);
        resultFields.add(PhotoDao.Properties.Day);
        resultFields.add(PoiDao.Properties.PoiKey);

        List<g> joinSet = new ArrayList<g>();
        joinSet.add(new h(LocationAlbumDao.Properties.PhotoId));

        List<DayPhotos> photoSummaries = DaoManager
                .getInstance()
                .getLocationAlbumDao()
                .n()
                .a(PhotoDao.Properties.Year, PhotoDao.Properties.Month, PhotoDao.Properties.Day,
                        PoiDao.Properties.PoiKey)
                .a(ExperienceDao.Properties.Id.a(ids))
                .a(resultFields, joinSet).a(new DateRecordWithIdMapper());

        return photoSummaries;
    }

    /**
     * Gathers the same experience ids as getExperienceSummaries and returns the album query for
     * them. Year, month, day, POI key and last update time are in the chain. No result fields or
     * mapper are applied.
     */
    public static u<LocationAlbum> getExperiencePhotoQuery(int type) {
        String photoQuery = "select a.PhotoUrl, a.PhotoId as _id, a.LastUpdateTime " +
                ",a.CityKey ,a" +
                ".POIKey ,a.Extensions ,c.[ExperienceName], " +
                " a.PhotoKey,b.POIInfo, b.POIName ,a.[LastUpdateDay] ,a.ExperienceKey from " +
                "PA_photoInfo as a inner join PA_POIInfo as b inner join PA_Experience as c " +
                "where " +
                "a.POIKey = b.POIKey and a.ExperienceKey in (select ExperienceId from " +
                "PA_Experience where Type = '" + type + "' ) and " +
                    "a.[ExperienceKey]=c.[ExperienceId] and c.UserId = '" + ProtocolApi.getCurrentUserId() + "' " +
                "order by  LastUpdateDay asc," +
                "a.POIKey" +
                " asc,a.LastUpdateTime asc";

        List<Experience> myWorks = DaoManager.getInstance().getExperienceDao().j()
                .a(ExperienceDao.Properties.Status.b(type), new ad[0]).a().b();

        List<Long> ids = new ArrayList<Long>();
        for (Experience my : myWorks) {
            ids.add(my.getId());
        }

        return DaoManager.getInstance()
                .getLocationAlbumDao()
                .n()
                .a(ExperienceDao.Properties.Id.a(ids))
                .a(PhotoDao.Properties.Year, PhotoDao.Properties.Month, PhotoDao.Properties.Day,
                        PoiDao.Properties.PoiKey, PhotoDao.Properties.LastUpdateTime)
                .c();
    }

    /**
     * Per-city day summaries of album rows, ordered by city id and time, with a condition on
     * DEFAULT_POI_KEY. They are mapped by NamedDateRecordMapper.
     */
    public static List<DayPhotos> getPhotoLocations() {
        String joinCondition = LocationAlbumDao.Properties.HotelId + "=" + CityDao.Properties.Id + " and " +
                PhotoDao.Properties.PhotoKey + "=" + LocationAlbumDao.Properties.PhotoId;
        String groupBy = PhotoDao.Properties.Day + "," + PhotoDao.Properties.LastUpdateTime + "," +
                PhotoDao.Properties.Month;

        /* Query parameters */
        final List<n> resultFields = new ArrayList<n>();
        resultFields.add(CityDao.Properties.Id);
        resultFields.add(CityDao.Properties.Name);
        resultFields.add(PhotoDao.Properties.Year);
        resultFields.add(PhotoDao.Properties.Month);
        resultFields.add(PhotoDao.Properties.Day);

        List<g> joinSet = new ArrayList<g>();
        joinSet.add(new h(PhotoDao.Properties.PhotoKey));

        // Unlike getPhotosGroupedByDate, the POI key argument here is the Long constant
        // DEFAULT_POI_KEY.
        List<DayPhotos> cityCounts = DaoManager
                .getInstance()
                .getLocationAlbumDao()
                .n()
                .a(CityDao.Properties.Id, PhotoDao.Properties.LastUpdateTime)
                .a(PoiDao.Properties.PoiKey.c(ExperiencePhotoUtils.DEFAULT_POI_KEY))
                .a(resultFields, joinSet).a(new NamedDateRecordMapper());

        return cityCounts;
    }

    /**
     * Splits one city's album rows into a map from day key (yyyymmdd) to a map of thumbnail path
     * to PhotoShow. Unlike getExperiencePhotos, a change of place does not start a new group.
     */
    public static Map<Long, Map<String, PhotoShow>> getPhotosGroupedByDate(String cityName) {
        List<LocationAlbum> list = DaoManager
                .getInstance()
                .getLocationAlbumDao()
                .n()
                .a(CityDao.Properties.Name.b(cityName), PoiDao.Properties.PoiKey.c(Integer.valueOf(-10000)))
                .a(PhotoDao.Properties.LastUpdateTime).a().b();

        PhotoShow ps;

        Map<Long, Map<String, PhotoShow>> photoList = new HashMap<Long, Map<String, PhotoShow>>();
        Map<String, PhotoShow> photosOfDay = new HashMap<String, PhotoShow>();

        // The first row's day key seeds curDate. For example, 2014, 7 and 3 give 20140703.
        long curDate = list.get(0).getPhoto().getYear() * 10000 + list.get(0).getPhoto().getMonth() * 100
                + list.get(0).getPhoto().getDay();

        for (LocationAlbum briefInfo : list) {
            int iPara = briefInfo.getPhoto().getYear() * 10000 + briefInfo.getPhoto().getMonth() * 100
                    + briefInfo.getPhoto().getDay();
            // Only a larger day key closes the current group, and that group's map is stored under
            // the old key. Rows dated 20140703, 20140703, 20140705 give key 20140703 with two
            // entries and key 20140705 with one. A row with a smaller key joins the current map
            // instead.
            if (curDate < iPara) {
                // add today photos to list
                photoList.put(curDate, photosOfDay);

                // enter new photo item
                curDate = briefInfo.getPhoto().getYear() * 10000 + briefInfo.getPhoto().getMonth() * 100
                        + briefInfo.getPhoto().getDay();
                // new date list
                photosOfDay = new HashMap<String, PhotoShow>();
            }
            long photoId = briefInfo.getPlaceId();

            ps = new PhotoShow();
            POIItem poi = new POIItem();
            poi.setPoiId(photoId);
            poi.setCityKey(briefInfo.getHotelId());
            poi.setName(briefInfo.getPlace().getName());
            ps.setPoi(poi);

            String photoUri = briefInfo.getPhoto().getPath();
            // Only rows with a path are stored. The POIItem above is built either way.
            if (!TextUtils.isEmpty(photoUri)) {
                ps.setLocalResource(new LocalResource(briefInfo.getPhotoId(), Uri.parse(photoUri)));
                ps.setTakenTime(briefInfo.getPhoto().getTakenAt());
                ps.setNote(briefInfo.getPhoto().getThumbnailPath());
                ps.setTitle(briefInfo.getHotel().getName());
                photosOfDay.put(briefInfo.getPhoto().getThumbnailPath(), ps);
            }
        }

        // add last day photos to list
        photoList.put(curDate, photosOfDay);

        return photoList;
    }

    /**
     * Returns only the city-name column, with the same ordering and POI condition as
     * getPhotoLocations, mapped by CityCountMapper.
     */
    public static List<Map<String, String>> getCityNameList() {
        String joinCondition = LocationAlbumDao.Properties.HotelId + "=" + CityDao.Properties.Id + " and " +
                PhotoDao.Properties.PhotoKey + "=" + LocationAlbumDao.Properties.PhotoId;
        String groupBy = PhotoDao.Properties.Day + "," + PhotoDao.Properties.LastUpdateTime + "," +
                PhotoDao.Properties.Month;

        /* Query parameters */
        final List<n> resultFields = new ArrayList<n>();
        resultFields.add(CityDao.Properties.Name);

        List<g> joinSet = new ArrayList<g>();
        joinSet.add(new h(PhotoDao.Properties.PhotoKey));

        return DaoManager
                .getInstance()
                .getLocationAlbumDao()
                .n()
                .a(CityDao.Properties.Id, PhotoDao.Properties.LastUpdateTime)
                .a(PoiDao.Properties.PoiKey.c(ExperiencePhotoUtils.DEFAULT_POI_KEY))
                .a(resultFields, joinSet).a(new CityCountMapper());
    }

    /**
     * Uses the same chain arguments as getPhotoLocations and getCityNameList, but returns the
     * object from a().c() with no result fields or mapper.
     */
    public static u<LocationAlbum> getUnassignedPhotoQuery() {
        return DaoManager
                .getInstance()
                .getLocationAlbumDao()
                .n()
                .a(CityDao.Properties.Id, PhotoDao.Properties.LastUpdateTime)
                .a(PoiDao.Properties.PoiKey.c(ExperiencePhotoUtils.DEFAULT_POI_KEY))
                .a().c();
    }

    /**
     * Day summaries of album rows, picked by passing PhotoDaoUtil.FLAG_64 to the SortOrder
     * property. Year, month, day and POI name are the result fields read by
     * DateRecordWithNameMapper, and getUnlocatedPhotoQuery passes the same two chain arguments.
     */
    public static List<DayPhotos> getUnlocatedPhotos() {

        /* Query parameters */
        final List<n> resultFields = new ArrayList<n>();
        resultFields.add(PhotoDao.Properties.Year);
        resultFields.add(PhotoDao.Properties.Month);
        resultFields.add(PhotoDao.Properties.Day);
        resultFields.add(PoiDao.Properties.PoiName);

        List<g> joinSet = new ArrayList<g>();
        joinSet.add(new h(PhotoDao.Properties.PhotoKey));

        List<DayPhotos> otherCounts = DaoManager
                .getInstance()
                .getLocationAlbumDao()
                .n()
                .a(PhotoDao.Properties.SortOrder.g(PhotoDaoUtil.FLAG_64))
                .a(PhotoDao.Properties.LastUpdateTime)
                .a(resultFields, joinSet).a(new DateRecordWithNameMapper());
        return otherCounts;
    }

    public static u<LocationAlbum> getUnlocatedPhotoQuery() {
        return DaoManager
                .getInstance()
                .getLocationAlbumDao()
                .n()
                .a(PhotoDao.Properties.SortOrder.g(PhotoDaoUtil.FLAG_64))
                .a(PhotoDao.Properties.LastUpdateTime)
                .c();
    }

    /**
     * Lists videos from the external MediaStore and returns one DateRecord per video whose file
     * still exists on disk, timed by the file's last-modified stamp. It works in two passes: the
     * cursor is read and closed first, and the files are checked afterwards.
     */
    public static ArrayList<DateRecord> getLocalVideos() {
        List<LocalResource> locals = new ArrayList<LocalResource>();

        ContentResolver contentResolver = LvtuApplication.getInstance().getContentResolver();
        String[] projection = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA };
        // No selection, arguments or sort order are given, so every external video row is read in
        // the provider's default order. The query can return null, and the checks below handle
        // that.
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);

        try {
            // moveToFirst returns false on an empty cursor, so no rows leave locals empty and the
            // method returns an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                // Column indexes are looked up once, outside the row loop.
                int idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);

                do {
                    int id = cursor.getInt(idColumn);
                    String path = cursor.getString(dataColumn);

                    Log.d("FacingShotService", "Working In: "+path);

                    Log.d("FacingShotService", "Add Image: " + path);
                    locals.add(new LocalResource(id, Uri.parse("file://" + path)));
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        ArrayList<DateRecord> result = new ArrayList<DateRecord>();

        for (LocalResource info : locals) {
            DateRecord ph = new DateRecord();
            ph.setSeqNo(info.a());
            ph.setTitle(info.c().getPath());
            File imageFile = new File(info.c().getPath());

            // only files that still exist are returned
            if (imageFile.exists()) {
                // File.lastModified gives milliseconds since the epoch, or 0 if it cannot be read.
                ph.setTimeMillis(imageFile.lastModified());
                result.add(ph);
            }
        }

        return result;
    }



}
