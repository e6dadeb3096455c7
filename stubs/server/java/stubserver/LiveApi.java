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

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Live travel pictures: the pictures users post (placed from their EXIF position, else from the
 * device's last position), the newest-picture feed, the daily magazine made from them, the cities
 * whose live pictures and weather a device subscribes to, reminders and statistics; and the live
 * pages the app's web views open (qapp/instant/*.htm), made from the same, where a picture's likes
 * and comments and a city's following are recorded.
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
            // Time 0 (the app's ask) gets the newest; a later time the next picture after it.
            Store.LivePic pic = newer != null && num(request.time) > 0 ? newer : newest;
            if (pic == null) {
                // No picture: the fields that the app reads unboxed, and no picture address.
                return new FeedResponse.Builder().provinceId(0L).shotTimeMs(0L).build();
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

    // ------------------------------------------------------------------ live pages

    /** The script of a picture's page: the app calls these two to like it and to comment on it. */
    static final String SCRIPT = "<script>\n"
            + "function _send(body) {\n"
            + "  var x = new XMLHttpRequest();\n"
            + "  x.open('POST', location.href);\n"
            + "  x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
            + "  x.onload = function() { document.open(); document.write(x.responseText); document.close(); };\n"
            + "  x.send(body);\n"
            + "}\n"
            + "function _SetPraiseData(userId) { _send('praise=' + encodeURIComponent(userId)); }\n"
            + "function _SetCommentData(text, reply) { _send('comment=' + encodeURIComponent(text) + '&reply=' + reply); }\n"
            + "</script>\n";

    /** Answers qapp/instant/NAME for GET and for the POST of its form or script; 404 when there is no such page. */
    static void serve(ReplacementServer server, HttpExchange exchange, String name) throws IOException {
        Map<String, String> query = ReplacementServer.parseForm(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = ReplacementServer.parseForm(new String(ReplacementServer.readAll(exchange.getRequestBody()), "UTF-8"));
        Call call = new Call();
        String host = exchange.getRequestHeaders().getFirst("Host");
        call.baseUrl = host == null ? server.url() : "http://" + host + "/";
        String page;
        synchronized (server.store) {
            page = new LiveApi(server).page(call, name, query, form);
            server.store.save();
        }
        if (page == null) {
            ReplacementServer.answer(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        } else {
            ReplacementServer.answer(exchange, 200, "text/html; charset=UTF-8", page.getBytes("UTF-8"));
        }
    }

    /**
     * A live page for the user and device that its address names (lvtuUserID, lvtuDeviceID), after
     * recording what the form sent; null when there is no such page.
     */
    String page(Call call, String name, Map<String, String> q, Map<String, String> form) throws IOException {
        Store.User me = store.user(q.get("lvtuUserID"));
        Store.Device device = q.get("lvtuDeviceID") == null ? null : store.device(q.get("lvtuDeviceID"));
        Store.LivePic pic = store.livePics.get(id(q.get("livePicId")));
        Places.Place city = places.get(id(q.get("cityId")));
        String mine = me == null ? "" : "&lvtuUserID=" + enc(me.userId);
        String keyword = str(q.get("keyword")).trim();
        record(call, me, device, pic, form);
        String title;
        StringBuilder body = new StringBuilder();
        if ((name.equals("index.htm") || name.equals("comment.htm")) && pic != null) {
            boolean comment = name.equals("comment.htm");
            title = comment ? "评论" : "实景";
            picture(body, pic, null, comment ? 200 : 640);
            if (!comment) {
                body.append("<p><a href=\"ugcapp://actionInstantPraise\">赞</a> · <a href=\"ugcapp://urlInstantComment?url=")
                        .append(enc(pageUrl(call, "qapp/instant/comment.htm?livePicId=" + pic.id + mine)))
                        .append("\">评论</a></p>\n<script>\nfunction _GetShareData() {\n")
                        .append("  location.href = 'ugcapp://actionInstantShared?data=' + encodeURIComponent('{\"picOrigin\":\"")
                        .append(fileUrl(call, pic.file)).append("\"}');\n}\n</script>\n");
            }
            body.append("<ul>\n");
            for (Store.Comment c : pic.comments) {
                String who = StaticPages.escape(nick(c.userId));
                body.append("<li>").append(comment ? "<a href=\"ugcapp://openInstantComment?text=" + enc("回复" + nick(c.userId) + "：")
                        + "\">" + who + "</a>" : who).append("：").append(StaticPages.escape(c.text)).append(" (")
                        .append(formatTime(c.timeMs)).append(")</li>\n");
            }
            body.append("</ul>\n").append(SCRIPT);
        } else if (name.equals("index.htm") || name.equals("cityWeather.htm")) {
            title = (city == null ? "" : city.name) + (name.equals("index.htm") ? "实景" : "天气");
            if (city != null && name.equals("cityWeather.htm")) {
                body.append("<ul>\n");
                city(body, city, "index.htm?cityId=" + city.id, device);
                body.append("</ul>\n");
            }
            list(body, livePics(city == null ? 0 : city.id, null), mine, "还没有实景照片。");
        } else if (name.equals("search.htm") || name.equals("weatherIndex.htm")) {
            boolean search = name.equals("search.htm");
            title = search ? "搜索目的地" : "添加城市";
            List<Places.Place> found = keyword.length() == 0 ? places.hotCities() : cities(keyword);
            body.append("<p>").append(keyword.length() == 0 ? "热门城市" : StaticPages.escape(keyword)
                    + (found.isEmpty() ? "：没有相符的城市" : "：相符的城市")).append("</p>\n<ul>\n");
            for (Places.Place p : found) {
                city(body, p, search ? "ugcapp://urlInstantIndex?cityId=" + p.id : null, search ? null : device);
            }
            body.append("</ul>\n");
        } else if (name.equals("citySelector.htm")) {
            title = "选择城市";
            Set<Places.Place> shown = new LinkedHashSet<Places.Place>();
            if (device != null) {
                for (Long id : device.weatherCities.keySet()) {
                    shown.add(places.get(id));
                }
            }
            shown.addAll(places.hotCities());
            for (Store.LivePic p : livePics(0, null)) {
                if (places.city(places.get(p.addressId)) != null) {
                    shown.add(places.city(places.get(p.addressId)));
                }
            }
            body.append("<ul>\n");
            for (Places.Place p : shown) {
                city(body, p, "ugcapp://urlInstantIndex?cityId=" + p.id, device);
            }
            body.append("</ul>\n");
        } else if (name.equals("myInstant.htm")) {
            title = "我的实景";
            list(body, me == null ? new ArrayList<Store.LivePic>() : livePics(0, me.userId), mine, "还没有发布实景照片。");
        } else if (name.equals("messageList.htm")) {
            title = "消息";
            List<Store.Message> messages = me == null ? new ArrayList<Store.Message>() : me.messages;
            body.append(messages.isEmpty() ? "<p>暂无消息。</p>\n" : "<ul>\n");
            for (Store.Message m : messages) {
                body.append("<li>").append(formatTime(m.timeMs)).append(' ').append(StaticPages.escape(m.text));
                if (m.linkUrl != null) {
                    body.append(" <a href=\"").append(StaticPages.escape(m.linkUrl)).append("\">查看</a>");
                }
                body.append("</li>\n");
            }
            body.append(messages.isEmpty() ? "" : "</ul>\n");
        } else {
            return null;
        }
        return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<title>" + title
                + "</title>\n</head>\n<body>\n<h1>" + title + "</h1>\n" + body + "</body>\n</html>\n";
    }

    /** Records a follow (the weather subscription the app sends, as a followed city), a like or a comment. */
    void record(Call call, Store.User me, Store.Device device, Store.LivePic pic, Map<String, String> form) {
        Places.Place city = places.get(id(form.get("follow")));
        if (device != null && city != null && city.type == Places.CITY && !device.weatherCities.containsKey(city.id)) {
            device.weatherCities.put(city.id, 1);
        }
        if (pic == null) {
            return;
        }
        Store.User owner = store.user(pic.userId);
        String link = pageUrl(call, "qapp/instant/index.htm?livePicId=" + pic.id);
        String liker = form.get("praise");
        if (liker != null && liker.length() > 0 && !pic.likes.contains(liker)) {
            pic.likes.add(liker);
            if (owner != null && !liker.equals(owner.userId) && owner.praiseRemind == 1) {
                store.addMessage(owner, 6, nick(liker) + " 赞了你的实景照片", link);
            }
        }
        String text = form.get("comment");
        if (text != null && text.trim().length() > 0) {
            Store.Comment comment = new Store.Comment();
            comment.userId = me == null ? null : me.userId;
            comment.text = text;
            comment.timeMs = System.currentTimeMillis();
            pic.comments.add(comment);
            if (owner != null && owner != me && owner.commentRemind == 1) {
                store.addMessage(owner, 5, nick(comment.userId) + " 评论了你的实景照片：" + text, link);
            }
        }
    }

    /** A picture with its author, place, time, words and counts; linked to link when it is given. */
    void picture(StringBuilder html, Store.LivePic pic, String link, int width) {
        Places.Place p = places.get(pic.addressId);
        String img = "<img src=\"/files/" + pic.file + "?w=" + width + "\">";
        html.append("<p>").append(link == null ? img : "<a href=\"" + link + "\">" + img + "</a>").append("<br>\n")
                .append(StaticPages.escape(nick(pic.userId))).append(" · ").append(StaticPages.escape(p == null ? "" : places.detail(p)))
                .append(" · ").append(formatTime(pic.shotTimeMs)).append("<br>\n")
                .append(StaticPages.escape(str(pic.description))).append("<br>\n")
                .append(pic.likes.size()).append(" 人赞 · ").append(pic.comments.size()).append(" 条评论</p>\n");
    }

    void list(StringBuilder html, List<Store.LivePic> pics, String mine, String empty) {
        if (pics.isEmpty()) {
            html.append("<p>").append(empty).append("</p>\n");
        }
        for (Store.LivePic pic : pics) {
            picture(html, pic, "index.htm?livePicId=" + pic.id + mine, 200);
        }
    }

    /** A city (a link when link is given) with its weather and live pictures, and for a device whether it follows it. */
    void city(StringBuilder html, Places.Place city, String link, Store.Device device) {
        int[] w = PlaceApi.weather(city, System.currentTimeMillis());
        html.append("<li>").append(link == null ? StaticPages.escape(city.name) : "<a href=\"" + link + "\">"
                + StaticPages.escape(city.name) + "</a>").append(' ').append(PlaceApi.WEATHER_NAMES[w[0]]).append(' ')
                .append(w[1]).append('~').append(w[2]).append("℃ · ").append(livePics(city.id, null).size()).append(" 张实景");
        if (device != null && device.weatherCities.containsKey(city.id)) {
            html.append(" · 已关注");
        } else if (device != null) {
            html.append("\n<form method=\"post\"><input type=\"hidden\" name=\"follow\" value=\"").append(city.id)
                    .append("\"><input type=\"submit\" value=\"关注\"></form>");
        }
        html.append("</li>\n");
    }

    /** Live pictures, newest first, of a city (cityId above 0) or of a user (userId not null), else all. */
    List<Store.LivePic> livePics(long cityId, String userId) {
        List<Store.LivePic> found = new ArrayList<Store.LivePic>();
        for (Store.LivePic pic : store.livePics.values()) {
            Places.Place city = places.city(places.get(pic.addressId));
            if ((cityId <= 0 || city != null && city.id == cityId) && (userId == null || userId.equals(pic.userId))) {
                found.add(0, pic);
            }
        }
        return found;
    }

    /** The cities whose names, or whose sights' or hotels' names, hold one of the keyword's words. */
    List<Places.Place> cities(String keyword) {
        Set<Places.Place> found = new LinkedHashSet<Places.Place>();
        for (String word : keyword.split("[\\s\u3000,，]+")) {
            for (Places.Place p : places.search(word, new int[] {Places.CITY, Places.SIGHT, Places.HOTEL})) {
                if (places.city(p) != null) {
                    found.add(places.city(p));
                }
            }
        }
        return new ArrayList<Places.Place>(found);
    }

    String nick(String userId) {
        Store.User user = store.user(userId);
        return user == null || user.nickName == null ? "游客" : user.nickName;
    }

    static long id(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String enc(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }
}
