/*
 * Groups local photos by city from an arrange-for-event reply and hands a PairCallback the cities
 * and the updated albums. Each LocalPhoto becomes a LocationAlbum keyed by its addedAt value. Each
 * group whose cityId is not -1 yields a City and sets that id as the hotel id on the albums whose
 * keys it lists. Request failures reach deliverResult wrapped in a_2, and decode failures wrapped
 * in f.
 */
package com.vallalia.lvtu.protocol;

import android.text.TextUtils;
import android.util.Log;

import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.model.LocalPhoto;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventResponse;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventResponseItem;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventResponseSubItem;
import com.vallalia.lvtu.utils.ByteUtils;
import com.renrelor.core.b.a_2;
import com.renrelor.core.b.f;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.lite.PinyinHelper;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class PhotoArrangeHandler implements RequestCallback {
	final PairCallback callback;
	final Collection photos;
	/**
	 * Maps each photo key sent to the server to that photo's addedAt value, which is also the
	 * album's photo id and map key.
	 */
	final Map photoKeyMap;

	PhotoArrangeHandler(PairCallback callback, Collection photos, Map photoKeyMap) {
		this.callback = callback;
		this.photos = photos;
		this.photoKeyMap = photoKeyMap;
	}

	@Override
	public void onFailure(RequestLine requestLine, Exception ex) {
		callback.deliverResult(new a_2(ex));
	}

	@Override
	public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
		ArrangeForEventResponse response;
		try {
			response = new Wire().parseFrom(LvtuHttpHelper.readProtobufBytes(httpResponse), ArrangeForEventResponse.class);
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
			callback.deliverResult(new f(e1));
			return;
		} catch (IOException e2) {
			e2.printStackTrace();
			callback.deliverResult(new f(e2));
			return;
		}

		// Because addedAt doubles as photo id and map key, two photos with the same addedAt share
		// one album.
		Map albumMap = new HashMap();
		for (LocalPhoto photoItem : (Collection<LocalPhoto>) photos) {
			LocationAlbum album = new LocationAlbum();
			album.setPhotoId(Long.valueOf(photoItem.getAddedAt()));
			albumMap.put(photoItem.getAddedAt(), album);
		}

		List cities = new ArrayList();
		// Without groups the albums come back with only photo ids set, and the city list is empty.
		if (response.groups == null) {
			callback.postPair(cities, albumMap.values());
			return;
		}

		for (ArrangeForEventResponseItem sameGroupItem : response.groups) {
			String groupName = sameGroupItem.groupName;
			long cityId;
			if (sameGroupItem.cityId == null) {
				cityId = 0L;
			} else {
				cityId = sameGroupItem.cityId.longValue();
			}

			long countryId;
			if (sameGroupItem.countryId == null) {
				countryId = 0L;
			} else {
				countryId = sameGroupItem.countryId.longValue();
			}

			// A group with cityId -1 is skipped, so its photos get no hotel id. Unlike the
			// batch-locate path, cities are not deduplicated here.
			if (cityId != -1L) {
				HashMap hotelExtendAttribute = new HashMap();
				hotelExtendAttribute.put("countryId", Long.valueOf(countryId));

				City city = new City();
				city.setId(Long.valueOf(cityId));
				// A null or empty groupName gets a fixed literal name, but the pinyin code still
				// comes from the raw groupName.
				city.setName(TextUtils.isEmpty(groupName) ? "server返回空城市" : groupName);
				city.setThumbnail(ByteUtils.serialize(hotelExtendAttribute));

				String pinyin = new String(PinyinHelper.getInstance().getPinyins(groupName, ""));
				city.setCode(pinyin);
				cities.add(city);

				if (sameGroupItem.picItem != null) {
					for (ArrangeForEventResponseSubItem picInfo : sameGroupItem.picItem) {
						String key = picInfo.key;
						HashMap commonExtendAttribute = new HashMap();
						if (picInfo.longitude != null) {
							commonExtendAttribute.put("googleLongitude", picInfo.longitude);
						}
						if (picInfo.latitude != null) {
							commonExtendAttribute.put("googleLatitude", picInfo.latitude);
						}

						// Each returned key resolves through photoKeyMap to an addedAt value. A
						// value not among the built albums is logged and skipped, and a later
						// group naming the same photo overwrites its hotel id.
						Long addedAt = (Long) photoKeyMap.get(key);
						long x = addedAt.longValue();
						if (!albumMap.containsKey(Long.valueOf(x))) {
							Log.e("Protocol", "postArrange Has Unknow photo response");
							continue;
						}

						LocationAlbum resultAlum = (LocationAlbum) albumMap.get(addedAt);
						resultAlum.setHotelId(Long.valueOf(cityId));
					}
				}
			}
		}
		callback.postPair(cities, albumMap.values());
	}
}
