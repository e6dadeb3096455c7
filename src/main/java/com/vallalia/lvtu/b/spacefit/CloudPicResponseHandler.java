/*
 * Turns one page of the server's cloud picture response into City, Place and Cloud entities, saves
 * them on a background job, and then either fetches the next page or signals the end. Cities and
 * addresses are first keyed by id in local maps. Each picture then adds city data to its place's
 * serialized thumbnail map and becomes a Cloud record whose mode bits encode locate type and
 * status. A page reporting at least BATCH_THRESHOLD pictures makes SpaceFitManager fetch again
 * from the largest modify time seen, with the same callback. A smaller page ends paging through
 * callback.execute().
 */
package com.vallalia.lvtu.b.spacefit;

import android.text.TextUtils;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Cloud;
import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.Place;
import com.vallalia.lvtu.protobean.record.AddressResponseItem;
import com.vallalia.lvtu.protobean.record.CityResponseItem;
import com.vallalia.lvtu.protobean.record.GetCloudPicResponse;
import com.vallalia.lvtu.protobean.record.PicGroupResponseItem;
import com.vallalia.lvtu.protobean.record.PicResponseItem;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.vallalia.lvtu.utils.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.lite.PinyinHelper;

class CloudPicResponseHandler extends ObjectCallback<GetCloudPicResponse> {

    final SpaceFitManager owner;
    final TaskCallback callback;

    CloudPicResponseHandler(SpaceFitManager owner, TaskCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(GetCloudPicResponse result) {
        // A null result counts as failure: nothing is saved and no further page is fetched.
        if (result == null) {
            callback.fail();
            return;
        }

        HashMap<Long, City> cities = new HashMap<Long, City>();
        HashMap<Long, Place> places = new HashMap<Long, Place>();
        List<Cloud> photoList = new ArrayList<Cloud>();
        // This is the paging cursor for the next request; it stays 0 when the page holds no
        // pictures.
        long largestModifyTime = 0L;

        if (result.cityIdList != null) {
            for (int a = 0; a < result.cityIdList.size(); a++) {
                CityResponseItem result_city = result.cityIdList.get(a);

                String name = result_city.name;

                // A null city id falls back to 0, so every such city shares key 0 and the last one
                // read replaces the others in the map.
                long id = result_city.cityId == null ? 0 : result_city.cityId;

                City city = new City();
                city.setId(id);

                // An empty or null name gets a fixed placeholder name and no code. Otherwise the
                // code is the name's pinyin joined with an empty separator.
                if (TextUtils.isEmpty(name)) {
                    city.setName("server\u8fd4\u56de\u7a7a\u57ce\u5e02");
                } else {
                    city.setName(name);
                    city.setCode(PinyinHelper.getInstance().getPinyins(name, ""));
                }
                cities.put(id, city);
            }
        }

        if (result.addressList != null) {
            for (int i = 0; i < result.addressList.size(); i++) {
                AddressResponseItem addressItem = result.addressList.get(i);

                long id = addressItem.addressId == null ? 0 : addressItem.addressId;

                String name = addressItem.name;
                String detail = addressItem.detail;

                double lng = addressItem.lng == null ? 0.0 : addressItem.lng;
                double lat = addressItem.lat == null ? 0.0 : addressItem.lat;

                // The place's name, detail and coordinates travel as a serialized HashMap in the
                // thumbnail field. Null coordinates become 0.0. The picture loop below
                // deserializes this map to add city fields.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("name", name);
                params.put("detail", detail);
                params.put("lat", lat);
                params.put("lng", lng);

                Place place = new Place();
                place.setPlaceId(id);
                place.setName(name);

                place.setThumbnail(ByteUtils.serialize(params));

                places.put(id, place);
            }
        }

        if (result.picGroupList != null) {
            for (int i = 0; i < result.picGroupList.size(); i++) {
                PicGroupResponseItem groupItem = result.picGroupList.get(i);

                if (groupItem.picList != null) {
                    for (int j = 0; j < groupItem.picList.size(); j++) {
                        PicResponseItem pic = groupItem.picList.get(j);

                        // A picture whose city id (null read as 0) is not among the listed cities
                        // skips the city and place enrichment but still becomes a Cloud record
                        // below.
                        if (cities.containsKey(pic.cityId == null ? 0 : pic.cityId)) {
                            City city = cities.get(pic.cityId == null ? 0 : pic.cityId);

                            HashMap<String, Object> params1 = new HashMap<String, Object>();
                            params1.put("countryId", pic.countryId == null ? 0L : pic.countryId);
                            // The city thumbnail is overwritten for each picture, so when several
                            // pictures share a city, the last picture's countryId is the one kept.
                            city.setThumbnail(ByteUtils.serialize(params1));

                            if (places.containsKey(pic.addressId == null ? 0 : pic.addressId)) {
                                Place place = places.get(pic.addressId == null ? 0 : pic.addressId);
                                if (place != null) {
                                    place.setPlaceId(pic.addressId == null ? 0 : pic.addressId);

                                    // This depends on the thumbnail having been set from a
                                    // serialized HashMap when the place was built. It adds cityId,
                                    // cityName and countryId, then reserializes.
                                    HashMap<String, Object> params = (HashMap<String, Object>) ByteUtils.deserialize(place.getThumbnail());
                                    params.put("cityId", pic.cityId == null ? 0L : pic.cityId);
                                    params.put("cityName", city.getName());
                                    params.put("countryId", pic.countryId == null ? 0L : pic.countryId);
                                    place.setThumbnail(ByteUtils.serialize(params));
                                }
                            }
                        }

                        Cloud photo = new Cloud();
                        photo.setUserId(ProtocolApi.getCurrentUserId());
                        photo.setId(pic.cloudPicId == null ? 0L : pic.cloudPicId);
                        // Server fields are stored in reused columns: key goes to path, url to
                        // title and midUrl to uri.
                        photo.setPath(pic.key);
                        photo.setTitle(pic.url);

                        photo.setUri(pic.midUrl);
                        photo.setCreateTime(pic.modifyTimeMs == null ? 0L : pic.modifyTimeMs);

                        // the mode bits are accumulated, then stored once
                        long savemode = 0;
                        // Bits 1, 2 and 4 are exclusive for locate types 1, 2 and 3. Any other
                        // type leaves all three clear. Since savemode starts at 0, only the OR
                        // steps change it. Example: locateType 2 with status 2 gives 2 | 8 = 10.
                        if (pic.locateType == 1) {
                            savemode = savemode | 1L;
                            savemode = savemode & (~2L);
                            savemode = savemode & (~4L);
                        } else if (pic.locateType == 2) {
                            savemode = savemode & (~1L);
                            savemode = savemode | 2L;
                            savemode = savemode & (~4L);
                        } else if (pic.locateType == 3) {
                            savemode = savemode & (~1L);
                            savemode = savemode & (~2L);
                            savemode = savemode | 4L;
                        }

                        // Status 2 sets bit 8. Status 1, or any other status, leaves it clear.
                        if (pic.status == 1) {
                            savemode = savemode & (~8L);
                        } else if (pic.status == 2) {
                            savemode = savemode | 8L;
                        }
                        // The combined mode value is kept in the ownerId column.
                        photo.setOwnerId(savemode);

                        photo.setCityId(pic.cityId);
                        photo.setPoiId(pic.addressId);

                        // The shot time goes to updateTime, while the modify time was stored as
                        // createTime above.
                        photo.setUpdateTime(pic.shotTimeMs);

                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("lat", pic.lat == null ? 0.0 : pic.lat);
                        params.put("lng", pic.lng == null ? 0.0 : pic.lng);

                        photo.setThumbnail(ByteUtils.serialize(params));

                        // Modify times of 100, 300 and 200 leave 300. A null modifyTimeMs compares
                        // as 0 and so never replaces the running maximum.
                        largestModifyTime = (pic.modifyTimeMs == null ? 0L : pic.modifyTimeMs) > largestModifyTime ?
                                pic.modifyTimeMs : largestModifyTime;
                        photoList.add(photo);
                    }
                }
            }
        }

        // Nothing is saved unless the page holds at least one picture, including this page's
        // cities and places. The save runs on the application executor and may overlap the next
        // page's fetch.
        if (photoList.size() > 0) {
            LvtuApplication.getInstance().execute(new SaveCloudPicsTask(this, cities, places, photoList));
        }

        int count = result.picNum == null ? 0 : result.picNum;
        // A null picNum counts as 0. With a threshold of 500, a picNum of 500 fetches another
        // page, while 499 ends paging.
        if (count >= SpaceFitManager.BATCH_THRESHOLD) {
            owner.fetchCloudPics(largestModifyTime, callback);
        } else {
            callback.execute();
        }
    }

    @Override
    protected void onFailure() {
        // A transport failure is logged and passed on as callback.fail(), which stops paging.
        Log.e("getCloudPicList", "onFailure");
        callback.fail();
    }
}
