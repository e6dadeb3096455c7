package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventRequest;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventRequestItem;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventResponse;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventResponseItem;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventResponseSubItem;
import com.vallalia.lvtu.protobean.poi.BatchLocatePOIRequest;
import com.vallalia.lvtu.protobean.poi.BatchLocatePOIResponse;
import com.vallalia.lvtu.protobean.poi.BatchLocatePOIResponseItem;
import com.vallalia.lvtu.protobean.poi.ClearArrangeInfoOnDeviceRequest;
import com.vallalia.lvtu.protobean.poi.ClearArrangeInfoOnDeviceResponse;
import com.vallalia.lvtu.protobean.poi.GetPositionRequest;
import com.vallalia.lvtu.protobean.poi.GetPositionResponse;
import com.vallalia.lvtu.protobean.poi.UploadImgDirectionRequest;
import com.vallalia.lvtu.protobean.poi.UploadImgDirectionRequestItem;
import com.vallalia.lvtu.protobean.poi.UploadImgDirectionResponse;
import com.vallalia.lvtu.protobean.travel.BatchLocatePoiRequest;
import com.vallalia.lvtu.protobean.travel.BatchLocatePoiResponse;
import com.vallalia.lvtu.protobean.travel.LocateInfo;
import com.vallalia.lvtu.protobean.travel.MatchPoiInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Arranging: the photos each device sends (key, coordinates, time) are kept and grouped by the city
 * and sight nearest to them; trips are worked out from them against the user's home city. Also the
 * place searches, the living city and the weather of a place and day.
 */
class PlaceApi extends ApiFamily {

    static final String[] PATHS = {
            "addressN/clearArrangeInfoOnDevice", "addressN/arrangeForEvent", "addressN/batchLocatePOI",
            "addressN/getEventList", "addressN/uploadImgDirection", "addressN/getLivingCity",
            "addressN/setLivingCity", "addressN/getRecommendLivingCityList", "addressN/getCityListByKeyWord",
            "addressN/getDestinationListByKeyWord", "addressN/getSuggestedAddressList",
            "addressN/getAddressListByKeyWord", "addressN/getPosition", "addressN/rearrangeForEvent",
            "addressN/uploadPicArrangeResult", "travel/batchLocatePoi", "common/getWeather",
            "picN/batchGetRecordHotelSurroundInfo"};

    /** Photos further apart in time than this belong to different trips. */
    static final long TRIP_GAP_MS = 3L * 24 * 3600 * 1000;
    /** Trips of at least this length, or through several cities, are long trips (type 2; local trips are type 1). */
    static final long LONG_TRIP_MS = 2L * 24 * 3600 * 1000;
    static final double HOTEL_SURROUND = 3000;

    PlaceApi(ReplacementServer server) {
        super(server);
    }

    public Object handle(String path, Call call) throws Exception {
        if (path.equals("addressN/clearArrangeInfoOnDevice")) {
            ClearArrangeInfoOnDeviceRequest request = call.proto(ClearArrangeInfoOnDeviceRequest.class);
            // The device sends only its new photos after this, so the photos it sent before stay;
            // the trips worked out from them are numbered afresh.
            store.device(request.deviceId).eventIds.clear();
            return new ClearArrangeInfoOnDeviceResponse.Builder().build();
        }
        if (path.equals("addressN/arrangeForEvent")) {
            return arrange(call.proto(ArrangeForEventRequest.class));
        }
        if (path.equals("addressN/batchLocatePOI")) {
            return batchLocate(call.proto(BatchLocatePOIRequest.class));
        }
        if (path.equals("addressN/getEventList")) {
            Store.User user = call.user(store);
            Store.Device device = store.device(call.deviceId());
            JsonArray list = new JsonArray();
            for (Trip trip : trips(device, user)) {
                list.add(trip.toJson());
            }
            JsonObject result = obj();
            result.add("eventList", list);
            return result;
        }
        if (path.equals("addressN/uploadImgDirection")) {
            UploadImgDirectionRequest request = call.proto(UploadImgDirectionRequest.class);
            Store.Device device = store.device(request.deviceId);
            if (request.directions != null) {
                for (UploadImgDirectionRequestItem item : request.directions) {
                    // Kept by the key the app names the photo with, which need not be its arrange key.
                    Store.Shot shot = device.photos.get(item.key);
                    if (shot == null) {
                        shot = device.directions.get(item.key);
                    }
                    if (shot == null) {
                        shot = new Store.Shot();
                        device.directions.put(item.key, shot);
                    }
                    shot.direction = item.imgDirection;
                    shot.directionRef = item.imgDirectionRef;
                }
            }
            return new UploadImgDirectionResponse.Builder().build();
        }
        if (path.equals("addressN/getLivingCity")) {
            Store.User user = call.user(store);
            Places.Place city = livingCity(user, store.device(call.deviceId()));
            JsonObject result = obj();
            result.addProperty("cityId", city == null ? 0 : city.id);
            result.addProperty("cityName", city == null ? "" : city.name);
            return result;
        }
        if (path.equals("addressN/setLivingCity")) {
            Store.User user = call.user(store);
            Places.Place city = places.get(call.num("cityId"));
            if (city == null || city.type != Places.CITY) {
                throw new Call.Failure(3, "城市不存在");
            }
            user.livingCityId = city.id;
            return cityLists(user, store.device(call.deviceId()));
        }
        if (path.equals("addressN/getRecommendLivingCityList")) {
            return cityLists(call.user(store), store.device(call.deviceId()));
        }
        if (path.equals("addressN/getCityListByKeyWord")) {
            JsonObject result = obj();
            result.add("cityListByKeyWord", idNames(places.search(call.str("keyWord"), new int[] {Places.CITY})));
            return result;
        }
        if (path.equals("addressN/getDestinationListByKeyWord")) {
            JsonObject result = obj();
            result.add("destinationList", idNames(places.search(call.str("keyWord"),
                    new int[] {Places.COUNTRY, Places.CITY, Places.SIGHT})));
            return result;
        }
        if (path.equals("addressN/getSuggestedAddressList")) {
            Double lat = call.dbl("latitude");
            Double lng = call.dbl("longitude");
            if (lat == null || lng == null) {
                throw new Call.Failure(3, "缺少坐标");
            }
            int num = call.has("num") ? (int) call.num("num") : 10;
            List<Places.Place> found = places.around(lat, lng, new int[] {Places.SIGHT, Places.HOTEL, Places.CITY}, num);
            JsonObject result = obj();
            result.add("addressList", locationItems(found, lat, lng));
            return result;
        }
        if (path.equals("addressN/getAddressListByKeyWord")) {
            final Double lat = call.dbl("latitude");
            final Double lng = call.dbl("longitude");
            List<Places.Place> found = places.search(call.str("keyWord"),
                    new int[] {Places.SIGHT, Places.HOTEL, Places.CITY, Places.COUNTRY});
            if (lat != null && lng != null) {
                Collections.sort(found, new Comparator<Places.Place>() {
                    public int compare(Places.Place a, Places.Place b) {
                        return Double.compare(Places.distance(lat, lng, a.lat, a.lng), Places.distance(lat, lng, b.lat, b.lng));
                    }
                });
            }
            JsonObject result = obj();
            result.add("addressList", locationItems(found, lat, lng));
            return result;
        }
        if (path.equals("addressN/getPosition")) {
            GetPositionRequest request = call.proto(GetPositionRequest.class);
            Places.Place p = place(request.latitude, request.longitude);
            return new GetPositionResponse.Builder().name(p == null ? "" : places.detail(p)).build();
        }
        if (path.equals("addressN/rearrangeForEvent")) {
            Store.Device device = store.device(call.deviceId());
            if (call.dbl("latitude") != null && call.dbl("longitude") != null) {
                device.fixLat = call.dbl("latitude");
                device.fixLng = call.dbl("longitude");
            }
            device.eventIds.clear();
            return obj();
        }
        if (path.equals("addressN/uploadPicArrangeResult")) {
            Store.Device device = store.device(call.deviceId());
            device.reports.add("arranged " + call.num("processedCount") + "/" + call.num("localCount")
                    + " new " + call.arr("newIdList").size() + " existing " + call.arr("existIdList").size()
                    + " in " + call.num("costTimeMs") + " ms");
            return obj();
        }
        if (path.equals("travel/batchLocatePoi")) {
            BatchLocatePoiRequest request = call.proto(BatchLocatePoiRequest.class);
            List<MatchPoiInfo> matches = new ArrayList<MatchPoiInfo>();
            if (request.locateInfo != null) {
                for (LocateInfo info : request.locateInfo) {
                    Places.Place p = place(info.lat, info.lng);
                    if (p == null) {
                        continue;
                    }
                    Places.Place city = places.city(p);
                    Places.Place country = places.country(p);
                    matches.add(new MatchPoiInfo.Builder().key(info.key).addressId(p.id).name(p.name)
                            .cityId(city.id).cityName(city.name).countryId(country.id).countryName(country.name)
                            .areaId(p.id).areaName(p.name).build());
                }
            }
            return new BatchLocatePoiResponse.Builder().matchPoiInfo(matches).build();
        }
        if (path.equals("common/getWeather")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : call.arr("geoList")) {
                JsonObject geo = e.getAsJsonObject();
                Places.Place p = null;
                if (geo.has("addressId")) {
                    p = places.get(geo.get("addressId").getAsLong());
                }
                if (p == null && geo.has("cityId")) {
                    p = places.get(geo.get("cityId").getAsLong());
                }
                if (p == null) {
                    continue;
                }
                long time = geo.has("shotTimeMs") ? geo.get("shotTimeMs").getAsLong() : System.currentTimeMillis();
                int[] w = weather(p, time);
                JsonObject item = obj();
                item.addProperty("key", geo.has("key") ? geo.get("key").getAsString() : "");
                item.addProperty("basicWeatherType", w[0]);
                item.addProperty("weather", WEATHER_NAMES[w[0]]);
                item.addProperty("temperature", w[1] + "~" + w[2]);
                list.add(item);
            }
            JsonObject result = obj();
            result.add("weatherList", list);
            return result;
        }
        if (path.equals("picN/batchGetRecordHotelSurroundInfo")) {
            Map<Long, JsonObject> hotels = new LinkedHashMap<Long, JsonObject>();
            for (JsonElement e : call.arr("geoList")) {
                JsonObject geo = e.getAsJsonObject();
                if (!geo.has("latitude") || !geo.has("longitude")) {
                    continue;
                }
                double lat = Double.parseDouble(geo.get("latitude").getAsString());
                double lng = Double.parseDouble(geo.get("longitude").getAsString());
                Places.Place hotel = places.nearest(lat, lng, Places.HOTEL, HOTEL_SURROUND);
                if (hotel == null) {
                    continue;
                }
                JsonObject entry = hotels.get(hotel.id);
                if (entry == null) {
                    entry = obj();
                    entry.addProperty("id", hotel.id);
                    entry.addProperty("name", hotel.name);
                    entry.add("list", new JsonArray());
                    hotels.put(hotel.id, entry);
                }
                JsonObject item = obj();
                item.addProperty("key", geo.has("key") ? geo.get("key").getAsString() : "");
                item.addProperty("hotelId", hotel.id);
                item.addProperty("hotelName", hotel.name);
                entry.getAsJsonArray("list").add(item);
            }
            JsonArray list = new JsonArray();
            for (JsonObject hotel : hotels.values()) {
                list.add(hotel);
            }
            JsonObject result = obj();
            result.add("hotelList", list);
            return result;
        }
        throw new Call.Failure(404, "未知接口");
    }

    // ------------------------------------------------------------------ arranging

    Object arrange(ArrangeForEventRequest request) {
        Store.Device device = store.device(request.deviceId);
        if (request.latitude != null && request.longitude != null) {
            device.fixLat = request.latitude;
            device.fixLng = request.longitude;
        }
        if (request.isEnd != null && request.isEnd.intValue() == 1) {
            // The closing call: how many trips the device's photos make, and the share of the
            // other devices that have fewer.
            int mine = trips(device, store.user(request.userId)).size();
            int fewer = 0;
            int others = 0;
            for (Store.Device other : store.devices.values()) {
                if (other == device || other.photos.isEmpty()) {
                    continue;
                }
                others++;
                if (trips(other, store.user(other.userId != null ? other.userId : other.tmpUserId)).size() < mine) {
                    fewer++;
                }
            }
            int percent = others == 0 ? (mine > 0 ? 100 : 0) : fewer * 100 / others;
            return new ArrangeForEventResponse.Builder().eventOrderNum(mine).eventOrderPercent(percent).build();
        }
        if (request.deleteKey != null) {
            for (String key : request.deleteKey) {
                device.photos.remove(key);
            }
        }
        Map<Long, List<ArrangeForEventResponseSubItem>> byCity = new LinkedHashMap<Long, List<ArrangeForEventResponseSubItem>>();
        if (request.geo != null) {
            for (ArrangeForEventRequestItem item : request.geo) {
                Store.Shot shot = device.photos.get(item.key);
                if (shot == null) {
                    shot = new Store.Shot();
                    device.photos.put(item.key, shot);
                }
                shot.shotTimeMs = num(item.shotTimeMs);
                shot.lat = item.latitude;
                shot.lng = item.longitude;
                Places.Place city = places.city(place(item.latitude, item.longitude));
                long cityId = city == null ? -1 : city.id;
                List<ArrangeForEventResponseSubItem> pics = byCity.get(cityId);
                if (pics == null) {
                    pics = new ArrayList<ArrangeForEventResponseSubItem>();
                    byCity.put(cityId, pics);
                }
                pics.add(new ArrangeForEventResponseSubItem.Builder().key(item.key)
                        .latitude(item.latitude).longitude(item.longitude).build());
            }
        }
        List<ArrangeForEventResponseItem> groups = new ArrayList<ArrangeForEventResponseItem>();
        for (Map.Entry<Long, List<ArrangeForEventResponseSubItem>> entry : byCity.entrySet()) {
            Places.Place city = places.get(entry.getKey());
            groups.add(new ArrangeForEventResponseItem.Builder()
                    .groupName(city == null ? "未知地点" : city.name)
                    .cityId(entry.getKey())
                    .countryId(city == null ? -1L : city.countryId)
                    .picItem(entry.getValue()).build());
        }
        return new ArrangeForEventResponse.Builder().groups(groups).build();
    }

    Object batchLocate(BatchLocatePOIRequest request) {
        Store.Device device = store.device(request.deviceId);
        Map<Long, List<String>> byPlace = new LinkedHashMap<Long, List<String>>();
        if (request.keys != null) {
            for (String key : request.keys) {
                Store.Shot shot = device.photos.get(key);
                Places.Place p = shot == null ? null : place(shot.lat, shot.lng);
                if (p == null) {
                    continue;
                }
                List<String> keys = byPlace.get(p.id);
                if (keys == null) {
                    keys = new ArrayList<String>();
                    byPlace.put(p.id, keys);
                }
                keys.add(key);
            }
        }
        List<BatchLocatePOIResponseItem> addresses = new ArrayList<BatchLocatePOIResponseItem>();
        for (Map.Entry<Long, List<String>> entry : byPlace.entrySet()) {
            Places.Place p = places.get(entry.getKey());
            Places.Place city = places.city(p);
            Places.Place country = places.country(p);
            Places.Place parent = p.type == Places.CITY ? country : city;
            addresses.add(new BatchLocatePOIResponseItem.Builder()
                    .addressId(p.id).addressType(addressType(p)).name(p.name)
                    .parentName(parent == null ? "" : parent.name)
                    .cityId(city.id).cityName(city.name).countryId(country.id)
                    .detail(places.detail(p)).longitude(p.lng).latitude(p.lat)
                    .keys(entry.getValue()).locateType(p.type == Places.CITY ? 2 : 1).build());
        }
        return new BatchLocatePOIResponse.Builder().addresses(addresses).build();
    }

    /** A run of photos away from home, close together in time. */
    class Trip {
        long id;
        List<String> keys = new ArrayList<String>();
        Set<Long> cities = new LinkedHashSet<Long>();
        long start;
        long end;

        JsonObject toJson() {
            JsonObject item = obj();
            item.addProperty("id", id);
            StringBuilder name = new StringBuilder();
            JsonArray dests = new JsonArray();
            for (Long cityId : cities) {
                Places.Place city = places.get(cityId);
                if (name.length() > 0) {
                    name.append('·');
                }
                name.append(city.name);
                JsonObject dest = obj();
                dest.addProperty("id", city.id);
                dest.addProperty("name", city.name);
                dests.add(dest);
            }
            item.addProperty("name", name.toString());
            item.addProperty("type", end - start >= LONG_TRIP_MS || cities.size() > 1 ? 2 : 1);
            item.addProperty("status", 1);
            item.addProperty("startTimeMs", start);
            item.addProperty("modifyTimeMs", end);
            item.addProperty("coverKey", keys.get(0));
            item.add("destinationList", dests);
            JsonArray pics = new JsonArray();
            for (String key : keys) {
                JsonObject pic = obj();
                pic.addProperty("key", key);
                pics.add(pic);
            }
            item.add("picList", pics);
            return item;
        }
    }

    /** The device's trips, oldest first: located photos outside the home city, split at long gaps. */
    List<Trip> trips(Store.Device device, Store.User user) {
        final Map<String, Store.Shot> shots = device.photos;
        List<String> keys = new ArrayList<String>();
        Map<String, Long> cityOf = new HashMap<String, Long>();
        for (Map.Entry<String, Store.Shot> entry : shots.entrySet()) {
            Places.Place city = places.city(place(entry.getValue().lat, entry.getValue().lng));
            if (city != null) {
                keys.add(entry.getKey());
                cityOf.put(entry.getKey(), city.id);
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            public int compare(String a, String b) {
                long d = shots.get(a).shotTimeMs - shots.get(b).shotTimeMs;
                return d < 0 ? -1 : d > 0 ? 1 : 0;
            }
        });
        Places.Place home = livingCity(user, device);
        List<Trip> trips = new ArrayList<Trip>();
        Trip trip = null;
        for (String key : keys) {
            long time = shots.get(key).shotTimeMs;
            Long cityId = cityOf.get(key);
            if (home != null && cityId.longValue() == home.id) {
                trip = null;
                continue;
            }
            if (trip == null || time - trip.end > TRIP_GAP_MS) {
                trip = new Trip();
                trip.start = time;
                trips.add(trip);
            }
            trip.keys.add(key);
            trip.cities.add(cityId);
            trip.end = time;
        }
        for (Trip t : trips) {
            Long id = device.eventIds.get(t.keys.get(0));
            if (id == null) {
                id = store.nextId();
                device.eventIds.put(t.keys.get(0), id);
            }
            t.id = id;
        }
        return trips;
    }

    /**
     * The user's living city: the one set, else the city of the device's last position, else
     * the city where most of the device's photos were taken.
     */
    Places.Place livingCity(Store.User user, Store.Device device) {
        if (user != null && user.livingCityId != 0) {
            return places.get(user.livingCityId);
        }
        if (device == null) {
            return null;
        }
        Places.Place atFix = places.city(place(device.fixLat, device.fixLng));
        if (atFix != null) {
            return atFix;
        }
        List<Map.Entry<Long, Integer>> counts = cityCounts(device);
        return counts.isEmpty() ? null : places.get(counts.get(0).getKey());
    }

    /** Cities of the device's photos with how many were taken there, most first. */
    List<Map.Entry<Long, Integer>> cityCounts(Store.Device device) {
        Map<Long, Integer> counts = new LinkedHashMap<Long, Integer>();
        for (Store.Shot shot : device.photos.values()) {
            Places.Place city = places.city(place(shot.lat, shot.lng));
            if (city != null) {
                Integer n = counts.get(city.id);
                counts.put(city.id, n == null ? 1 : n + 1);
            }
        }
        List<Map.Entry<Long, Integer>> list = new ArrayList<Map.Entry<Long, Integer>>(counts.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<Long, Integer>>() {
            public int compare(Map.Entry<Long, Integer> a, Map.Entry<Long, Integer> b) {
                return b.getValue() - a.getValue();
            }
        });
        return list;
    }

    JsonObject cityLists(Store.User user, Store.Device device) {
        List<Places.Place> recommend = new ArrayList<Places.Place>();
        Places.Place atFix = places.city(place(device.fixLat, device.fixLng));
        if (atFix != null) {
            recommend.add(atFix);
        }
        for (Map.Entry<Long, Integer> entry : cityCounts(device)) {
            Places.Place city = places.get(entry.getKey());
            if (!recommend.contains(city)) {
                recommend.add(city);
            }
        }
        JsonObject result = obj();
        result.add("hotCityList", idNames(places.hotCities()));
        result.add("recommendCityList", idNames(recommend));
        return result;
    }

    static JsonArray idNames(List<Places.Place> list) {
        JsonArray array = new JsonArray();
        for (Places.Place p : list) {
            JsonObject item = obj();
            item.addProperty("id", p.id);
            item.addProperty("name", p.name);
            array.add(item);
        }
        return array;
    }

    JsonArray locationItems(List<Places.Place> list, Double lat, Double lng) {
        JsonArray array = new JsonArray();
        for (Places.Place p : list) {
            JsonObject item = obj();
            item.addProperty("addressId", p.id);
            item.addProperty("addressType", addressType(p));
            item.addProperty("name", p.name);
            item.addProperty("detail", places.detail(p));
            item.addProperty("lat", String.valueOf(p.lat));
            item.addProperty("lng", String.valueOf(p.lng));
            item.addProperty("distance", lat == null || lng == null ? 0 : (int) Places.distance(lat, lng, p.lat, p.lng));
            array.add(item);
        }
        return array;
    }

    /** The map icon the app shows for a place: 1 sight, 2 any other place. */
    static int addressType(Places.Place p) {
        return p.type == Places.SIGHT ? 1 : 2;
    }

    // ------------------------------------------------------------------ weather

    static final String[] WEATHER_NAMES = {"", "晴", "多云", "阴", "小雨", "雪"};

    /**
     * The weather of a place on the day of time: {type, low, high}. The temperatures follow the
     * latitude and the season; the sky is worked out from the place and the day, so one place and
     * day always have the same weather.
     */
    static int[] weather(Places.Place p, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        double season = Math.cos(2 * Math.PI * (day - 200) / 365.0);
        if (p.lat < 0) {
            season = -season;
        }
        double mean = 28 - Math.abs(p.lat) * 0.45 + season * Math.min(15, Math.abs(p.lat) * 0.4);
        int high = (int) Math.round(mean + 5);
        int low = (int) Math.round(mean - 4);
        long seed = (p.cityId * 31 + calendar.get(Calendar.YEAR)) * 400 + day;
        int sky = (int) ((seed * 2654435761L >>> 7) % 4) + 1;
        if (sky == 4 && high < 2) {
            sky = 5;
        }
        return new int[] {sky, low, high};
    }
}
