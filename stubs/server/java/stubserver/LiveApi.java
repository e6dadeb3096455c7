package stubserver;

import com.vallalia.lvtu.protobean.feed.CommentOrPraiseRemindRequest;
import com.vallalia.lvtu.protobean.feed.CommentOrPraiseRemindResponse;
import com.vallalia.lvtu.protobean.feed.FeedRequest;
import com.vallalia.lvtu.protobean.feed.FeedResponse;
import com.vallalia.lvtu.protobean.feed.GetCommentOrPraiseRemindInfoRequest;
import com.vallalia.lvtu.protobean.feed.GetCommentOrPraiseRemindInfoResponse;
import com.vallalia.lvtu.protobean.feed.GetPicMagzinePerDayInfoRequest;
import com.vallalia.lvtu.protobean.feed.GetPicMagzinePerDayInfoResponse;
import com.vallalia.lvtu.protobean.feed.GetSubscribeInfoRequest;
import com.vallalia.lvtu.protobean.feed.GetSubscribeInfoResponse;
import com.vallalia.lvtu.protobean.feed.MessageInfoRequest;
import com.vallalia.lvtu.protobean.feed.MessageInfoResponse;
import com.vallalia.lvtu.protobean.feed.PicMagzinePerDayInfo;
import com.vallalia.lvtu.protobean.feed.SubscribeRequest;
import com.vallalia.lvtu.protobean.feed.SubscribeResponse;
import com.vallalia.lvtu.protobean.statistic.StatisticInfo;
import com.vallalia.lvtu.protobean.statistic.StatisticRequest;
import com.vallalia.lvtu.protobean.statistic.StatisticResponse;
import com.vallalia.lvtu.protobean.weather.GetLivePicWeatherRequest;
import com.vallalia.lvtu.protobean.weather.GetLivePicWeatherResponse;
import com.vallalia.lvtu.protobean.weather.LivePicWeather;
import com.vallalia.lvtu.protobean.weather.LivePicWeatherSubscribeRequest;
import com.vallalia.lvtu.protobean.weather.LivePicWeatherSubscribeResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Live travel pictures: the pictures users post (placed from their EXIF position, else from the
 * device's last position), the newest-picture feed, the daily magazine made from them, the cities
 * whose live pictures and weather a device subscribes to, reminders and statistics.
 */
class LiveApi extends ApiFamily {

    static final String[] PATHS = {
            "picN/uploadLivePic", "feed/getFeedPicPerMinutes", "feed/subscribeOrCancelLivePicWeather",
            "feed/getLivePicWeather", "feed/subscribeOrCancerPicMagzine", "feed/getSubscribeInfo",
            "feed/getPicMagzinePerDayInfo", "feed/commentOrPraiseRemind", "feed/getCommentOrPraiseRemindInfo",
            "feed/getMessageInfo", "feed/setMessageInfo", "travel/reportStatistic"};

    /** The app's weather icon codes (0 sunny, 1 cloudy, 2 overcast, 7 light rain, 14 light snow) of PlaceApi's weather types. */
    static final int[] WEATHER_ICONS = {0, 0, 1, 2, 7, 14};

    LiveApi(ReplacementServer server) {
        super(server);
    }

    public Object handle(String path, Call call) throws Exception {
        if (path.equals("picN/uploadLivePic")) {
            Store.User user = call.user(store);
            if (call.file == null || call.file.length == 0) {
                throw new Call.Failure(3, "缺少照片");
            }
            Store.LivePic pic = new Store.LivePic();
            pic.id = store.nextId();
            pic.userId = user.userId;
            pic.description = call.str("description");
            pic.file = store.keepFile(call.file, ".jpg");
            pic.timeMs = System.currentTimeMillis();
            Exif exif = Exif.read(call.file);
            pic.shotTimeMs = exif.timeMs > 0 ? exif.timeMs : pic.timeMs;
            pic.lat = exif.lat;
            pic.lng = exif.lng;
            if (pic.lat == null || pic.lng == null) {
                // The user's device that last reported a position.
                for (Store.Device device : store.devicesOf(user.userId)) {
                    if (device.fixLat != null && device.fixLng != null) {
                        pic.lat = device.fixLat;
                        pic.lng = device.fixLng;
                    }
                }
            }
            Places.Place p = place(pic.lat, pic.lng);
            pic.addressId = p == null ? 0 : p.id;
            store.livePics.put(pic.id, pic);
            return obj();
        }
        if (path.equals("feed/getFeedPicPerMinutes")) {
            FeedRequest request = call.proto(FeedRequest.class);
            Store.LivePic newest = null;
            Store.LivePic newer = null;
            for (Store.LivePic pic : store.livePics.values()) {
                if (newest == null || pic.timeMs >= newest.timeMs) {
                    newest = pic;
                }
                if (pic.timeMs > num(request.time) && (newer == null || pic.timeMs < newer.timeMs)) {
                    newer = pic;
                }
            }
            Store.LivePic pic = newer != null ? newer : newest;
            if (pic == null) {
                throw new Call.Failure(1, "暂无实景照片");
            }
            return feed(call, pic, request.expectWidth == null ? 640 : request.expectWidth.intValue());
        }
        if (path.equals("feed/subscribeOrCancelLivePicWeather")) {
            LivePicWeatherSubscribeRequest request = call.proto(LivePicWeatherSubscribeRequest.class);
            Store.Device device = store.device(request.deviceId);
            Places.Place city = places.get(num(request.cityId));
            int status = 1;
            if (request.enabled != null && request.enabled.intValue() == 2) {
                device.weatherCities.remove(num(request.cityId));
            } else if (city != null && city.type == Places.CITY) {
                device.weatherCities.put(city.id, request.type == null ? 0 : request.type);
            } else {
                status = 2;
            }
            return new LivePicWeatherSubscribeResponse.Builder().resultStatus(status).build();
        }
        if (path.equals("feed/getLivePicWeather")) {
            GetLivePicWeatherRequest request = call.proto(GetLivePicWeatherRequest.class);
            Store.Device device = store.device(request.deviceId);
            List<LivePicWeather> items = new ArrayList<LivePicWeather>();
            long now = System.currentTimeMillis();
            for (Map.Entry<Long, Integer> entry : device.weatherCities.entrySet()) {
                Places.Place city = places.get(entry.getKey());
                int[] w = PlaceApi.weather(city, now);
                Store.LivePic latest = latestIn(city.id);
                items.add(new LivePicWeather.Builder().type(entry.getValue()).cityId(city.id).cityName(city.name)
                        .weather(PlaceApi.WEATHER_NAMES[w[0]]).lowTem(w[1]).highTem(w[2])
                        .cityPic(latest == null ? "" : scaledUrl(call, latest.file, 640))
                        .weatherIcon(String.valueOf(WEATHER_ICONS[w[0]]))
                        .time(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now))).build());
            }
            return new GetLivePicWeatherResponse.Builder().items(items).build();
        }
        if (path.equals("feed/subscribeOrCancerPicMagzine")) {
            SubscribeRequest request = call.proto(SubscribeRequest.class);
            Store.Device device = store.device(request.deviceId);
            device.magazine = request.type == null ? 0 : request.type.intValue();
            device.cancelReason = request.cancerReason == null ? 0 : request.cancerReason.intValue();
            device.magazineIds.put("quid", request.quid);
            device.magazineIds.put("qgid", request.qgid);
            device.magazineIds.put("qpid", request.qpid);
            device.magazineIds.put("qvid", request.qvid);
            return new SubscribeResponse.Builder().deviceId(request.deviceId).resultStatus(1).build();
        }
        if (path.equals("feed/getSubscribeInfo")) {
            GetSubscribeInfoRequest request = call.proto(GetSubscribeInfoRequest.class);
            Store.Device device = store.device(request.deviceId);
            return new GetSubscribeInfoResponse.Builder().resultStatus(device.magazine == 1 ? 1 : 2).build();
        }
        if (path.equals("feed/getPicMagzinePerDayInfo")) {
            GetPicMagzinePerDayInfoRequest request = call.proto(GetPicMagzinePerDayInfoRequest.class);
            return magazine(call, request.date);
        }
        if (path.equals("feed/commentOrPraiseRemind")) {
            CommentOrPraiseRemindRequest request = call.proto(CommentOrPraiseRemindRequest.class);
            Store.User user = knownUser(request.userId);
            if (request.commentStatus != null) {
                user.commentRemind = request.commentStatus.intValue();
            }
            if (request.praiseStatus != null) {
                user.praiseRemind = request.praiseStatus.intValue();
            }
            return new CommentOrPraiseRemindResponse.Builder().userId(user.userId)
                    .commentResultStatus(user.commentRemind).praiseResultStatus(user.praiseRemind).build();
        }
        if (path.equals("feed/getCommentOrPraiseRemindInfo")) {
            GetCommentOrPraiseRemindInfoRequest request = call.proto(GetCommentOrPraiseRemindInfoRequest.class);
            Store.User user = knownUser(request.userId);
            return new GetCommentOrPraiseRemindInfoResponse.Builder()
                    .commentResultStatus(user.commentRemind).praiseResultStatus(user.praiseRemind).build();
        }
        if (path.equals("feed/getMessageInfo")) {
            MessageInfoRequest request = call.proto(MessageInfoRequest.class);
            Store.User user = knownUser(request.userId);
            return new MessageInfoResponse.Builder().resultStatus(user.unread > 0 ? 2 : 1).build();
        }
        if (path.equals("feed/setMessageInfo")) {
            MessageInfoRequest request = call.proto(MessageInfoRequest.class);
            Store.User user = knownUser(request.userId);
            if (request.messageStatus != null && request.messageStatus.intValue() == 1) {
                user.unread = 0;
            }
            return new MessageInfoResponse.Builder().resultStatus(user.unread > 0 ? 2 : 1).build();
        }
        if (path.equals("travel/reportStatistic")) {
            StatisticRequest request = call.proto(StatisticRequest.class);
            Store.Device device = store.device(request.deviceId);
            if (request.statisticInfo != null) {
                for (StatisticInfo info : request.statisticInfo) {
                    device.reports.add("statistic platform " + info.platform + " editor " + info.editor
                            + " module " + info.module + " count " + info.count);
                }
            }
            return new StatisticResponse.Builder().status(1).build();
        }
        throw new Call.Failure(404, "未知接口");
    }

    Store.User knownUser(String userId) throws Call.Failure {
        Store.User user = store.user(userId);
        if (user == null) {
            throw new Call.Failure(2, "用户不存在");
        }
        return user;
    }

    Store.LivePic latestIn(long cityId) {
        Store.LivePic latest = null;
        for (Store.LivePic pic : store.livePics.values()) {
            Places.Place p = places.get(pic.addressId);
            if (p != null && p.cityId == cityId && (latest == null || pic.timeMs >= latest.timeMs)) {
                latest = pic;
            }
        }
        return latest;
    }

    FeedResponse feed(Call call, Store.LivePic pic, int width) {
        Store.User user = store.user(pic.userId);
        Places.Place p = places.get(pic.addressId);
        Places.Place city = places.city(p);
        Places.Place country = places.country(p);
        long userId = 0;
        try {
            userId = Long.parseLong(pic.userId);
        } catch (NumberFormatException e) {
            userId = 0;
        }
        FeedResponse.Builder builder = new FeedResponse.Builder().livePicId(pic.id).userId(userId)
                .nickName(user == null ? "" : str(user.nickName))
                .headUrl(user == null || user.headUrl == null ? pageUrl(call, "head/default.png") : user.headUrl)
                .url(scaledUrl(call, pic.file, width)).minUrl(scaledUrl(call, pic.file, 200))
                .lat(pic.lat).lng(pic.lng).status(1).shotTimeMs(pic.shotTimeMs).desc(str(pic.description))
                .feed_url(pageUrl(call, "qapp/instant/index.htm?livePicId=" + pic.id)).provinceId(0L).provinceName("");
        if (p != null) {
            builder.addressId(p.id).addressName(p.name).addressType(PlaceApi.addressType(p))
                    .cityId(city.id).cityName(city.name).countryId(country.id).countryName(country.name);
        }
        return builder.build();
    }

    /** The day's live pictures by city, the city with most pictures first. */
    GetPicMagzinePerDayInfoResponse magazine(Call call, String date) {
        String day = date == null || date.length() < 10 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : date.substring(0, 10);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Map<Long, List<Store.LivePic>> byCity = new LinkedHashMap<Long, List<Store.LivePic>>();
        for (Store.LivePic pic : store.livePics.values()) {
            Places.Place city = places.city(places.get(pic.addressId));
            if (city == null || !day.equals(format.format(new Date(pic.timeMs)))) {
                continue;
            }
            List<Store.LivePic> list = byCity.get(city.id);
            if (list == null) {
                list = new ArrayList<Store.LivePic>();
                byCity.put(city.id, list);
            }
            list.add(pic);
        }
        List<Map.Entry<Long, List<Store.LivePic>>> entries = new ArrayList<Map.Entry<Long, List<Store.LivePic>>>(byCity.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<Long, List<Store.LivePic>>>() {
            public int compare(Map.Entry<Long, List<Store.LivePic>> a, Map.Entry<Long, List<Store.LivePic>> b) {
                return b.getValue().size() - a.getValue().size();
            }
        });
        List<PicMagzinePerDayInfo> items = new ArrayList<PicMagzinePerDayInfo>();
        int order = 1;
        for (Map.Entry<Long, List<Store.LivePic>> entry : entries) {
            Places.Place city = places.get(entry.getKey());
            Store.LivePic cover = entry.getValue().get(entry.getValue().size() - 1);
            String content = cover.description != null && cover.description.length() > 0 ? cover.description
                    : city.name + "今天有" + entry.getValue().size() + "张实景照片";
            items.add(new PicMagzinePerDayInfo.Builder().id((int) city.id).title(city.name).content(content)
                    .url(scaledUrl(call, cover.file, 640)).orderNum(order++).openType(1)
                    .num(entry.getValue().size())
                    .jumpUrl(pageUrl(call, "qapp/instant/cityWeather.htm?cityId=" + city.id))
                    .titleColor("ffffff").build());
        }
        return new GetPicMagzinePerDayInfoResponse.Builder().picMagzinePerDayInfo(items).build();
    }
}
