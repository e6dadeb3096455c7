/*
 * Turns a batch-locate reply into City, Place and LocationAlbum records for a DataCallback.
 * onSuccess decodes the body with Wire and makes one album per requested photo key. It then walks
 * the returned addresses, collecting cities and country and city ids without repeats, adding one
 * Place per address, and stamping the albums each address lists with place and hotel ids. All five
 * collections go to postData, while request failures go to deliverResult wrapped in a_2.
 */
package com.vallalia.lvtu.protocol;

import android.text.TextUtils;
import android.util.Log;

import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.Place;
import com.vallalia.lvtu.protobean.poi.BatchLocatePOIResponse;
import com.vallalia.lvtu.protobean.poi.BatchLocatePOIResponseItem;
import com.vallalia.lvtu.utils.ByteUtils;
import com.renrelor.core.b.a_2;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.lite.PinyinHelper;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class BatchLocateHandler implements RequestCallback {
	final DataCallback callback;
	final List photoKeys;
	/**
	 * Resolves photo keys to photo ids, both for the request's own keys and for the keys echoed
	 * back in each address item.
	 */
	final Map photoIdMap;

	BatchLocateHandler(DataCallback callback, List photoKeys, Map photoIdMap) {
		this.callback = callback;
		this.photoKeys = photoKeys;
		this.photoIdMap = photoIdMap;
	}

	@Override
	public void onFailure(RequestLine requestLine, Exception ex) {
		callback.deliverResult(new a_2(ex));
	}

	@Override
	public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
		BatchLocatePOIResponse r;
		try {
			// A body that cannot be decoded leaves r null rather than ending the request with an
			// error.
			r = new Wire().parseFrom(LvtuHttpHelper.readProtobufBytes(httpResponse), BatchLocatePOIResponse.class);
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
			r = null;
		} catch (IOException e2) {
			e2.printStackTrace();
			r = null;
		}

		List hotels = new ArrayList();
		List places = new ArrayList();
		List countryIds = new ArrayList();
		List addressIds = new ArrayList();
		// The undecodable case still reports through postData, with every collection empty and no
		// albums at all.
		if (r == null) {
			callback.postData(hotels, places, new ArrayList(), countryIds, addressIds);
			return;
		}

		// Albums are keyed by photo id, so request keys that share a photo id collapse into one
		// album.
		Map albumMap = new HashMap();
		for (String photoKey : (List<String>) photoKeys) {
			LocationAlbum album = new LocationAlbum();
			album.setPhotoId((Long) photoIdMap.get(photoKey));
			albumMap.put(album.getPhotoId(), album);
		}

		if (r.addresses == null) {
			callback.postData(hotels, places, albumMap.values(), countryIds, addressIds);
			return;
		}

		for (BatchLocatePOIResponseItem i : r.addresses) {
			long placeId;
			// Absent numeric fields default to zero, so below a missing id looks the same as an id
			// of 0.
			if (i.addressId == null) {
				placeId = 0L;
			} else {
				placeId = i.addressId.longValue();
			}
			if (placeId < 0L) {
				Log.d("Protocol", "Protocol PoiId " + placeId);
			}

			int addressType;
			if (i.addressType == null) {
				addressType = 0;
			} else {
				addressType = i.addressType.intValue();
			}

			String addressName = i.name;
			String parentName = i.parentName;

			long hotel;
			// hotel holds the item's cityId and serves as the city id for the rest of the loop.
			if (i.cityId == null) {
				hotel = 0L;
			} else {
				hotel = i.cityId.longValue();
			}
			if (hotel < 0L) {
				Log.d("Protocol", "Protocol AddressId " + hotel);
			}

			String cityName = i.cityName;
			long countryId;
			if (i.countryId == null) {
				countryId = 0L;
			} else {
				countryId = i.countryId.longValue();
			}

			String addressDetail = i.detail;
			double longitude;
			if (i.longitude == null) {
				longitude = 0.0D;
			} else {
				longitude = i.longitude.doubleValue();
			}
			double latitude;
			if (i.latitude == null) {
				latitude = 0.0D;
			} else {
				latitude = i.latitude.doubleValue();
			}

			int locateType;
			if (i.locateType == null) {
				locateType = 0;
			} else {
				locateType = i.locateType.intValue();
			}

			// An item whose cityId is -1 adds nothing: no City, no Place, no ids and no album
			// update.
			if (hotel != -1L) {
				Place poi;
				Long addressId;

				if (!countryIds.contains(Long.valueOf(countryId))) {
					countryIds.add(Long.valueOf(countryId));
				}
				// Only the first item for a city id builds its City, so a later item's cityName
				// for that id is ignored.
				if (!addressIds.contains(Long.valueOf(hotel))) {
					addressIds.add(Long.valueOf(hotel));
					HashMap hotelExtendAttribute = new HashMap();
					hotelExtendAttribute.put("countryId", Long.valueOf(countryId));
					City city = new City();
					city.setId(Long.valueOf(hotel));
					// A null or empty cityName gets a fixed literal name, but the pinyin code is
					// still built from the raw cityName.
					city.setName(TextUtils.isEmpty(cityName) ? "server返回空城市" : cityName);
					city.setThumbnail(ByteUtils.serialize(hotelExtendAttribute));
					String pinyin = new String(PinyinHelper
							.getInstance()
							.getPinyins(cityName, ""));
					city.setCode(pinyin);
					hotels.add(city);
				}

				// Every kept item adds a Place even when its placeId repeats an earlier one, and
				// its fields travel as a serialized map in the thumbnail.
				HashMap poiExtendAttribute = new HashMap();
				poiExtendAttribute.put("addressType", Integer.valueOf(addressType));
				poiExtendAttribute.put("name", addressName);
				poiExtendAttribute.put("parentName", parentName);
				poiExtendAttribute.put("cityId", Long.valueOf(hotel));
				poiExtendAttribute.put("cityName", cityName);
				poiExtendAttribute.put("countryId", Long.valueOf(countryId));
				poiExtendAttribute.put("detail", addressDetail);
				poiExtendAttribute.put("lat", Double.valueOf(latitude));
				poiExtendAttribute.put("lng", Double.valueOf(longitude));
				poiExtendAttribute.put("", Integer.valueOf(locateType));
				poi = new Place();
				poi.setPlaceId(Long.valueOf(placeId));
				poi.setName(addressName);
				poi.setThumbnail(ByteUtils.serialize(poiExtendAttribute));
				places.add(poi);

				if (i.keys != null) {
					for (int photoIndex = 0; photoIndex < i.keys.size(); ++photoIndex) {
						String str = (String) i.keys.get(photoIndex);
						addressId = (Long) photoIdMap.get(str);
						// A key missing from photoIdMap, or mapping to an id not built from
						// photoKeys, is logged and skipped.
						if (addressId == null || !albumMap.containsKey(addressId)) {
							Log.e("Protocol", "postBatchLocate has unknow photoKey!");
						} else {
							LocationAlbum album = (LocationAlbum) albumMap.get(addressId);
							// A placeId of -2 overrides the city: placeId -2 with cityId 12 gives
							// hotel id -2, while placeId 5 with cityId 12 gives 12.
							if (placeId == -2L) {
								album.setHotelId(Long.valueOf(-2L));
							} else if (hotel == -3L) {
								album.setHotelId(Long.valueOf(-3L));
							} else {
								album.setHotelId(Long.valueOf(hotel));
							}
							// When several items list one key, the last item processed decides
							// that album's ids.
							album.setPlaceId(Long.valueOf(placeId));
						}
					}
				}

			}
		}

		callback.postData(hotels, places, albumMap.values(), countryIds, addressIds);
	}
}
