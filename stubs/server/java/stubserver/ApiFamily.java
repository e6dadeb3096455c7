package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * What the replacement server's endpoint families share: the store, the place list and the ways
 * the answers name files, times and places.
 */
abstract class ApiFamily implements ReplacementServer.Family {

    final ReplacementServer server;
    final Store store;
    final Places places;

    ApiFamily(ReplacementServer server) {
        this.server = server;
        this.store = server.store;
        this.places = server.places;
    }

    static JsonObject obj() {
        return new JsonObject();
    }

    static JsonArray ids(List<Long> list) {
        JsonArray array = new JsonArray();
        for (Long id : list) {
            array.add(new com.google.gson.JsonPrimitive(id));
        }
        return array;
    }

    /** The address of a kept file as the app loads it. */
    static String fileUrl(Call call, String file) {
        return file == null ? "" : call.baseUrl + "files/" + file;
    }

    /** The address of a kept picture scaled down to width pixels. */
    static String scaledUrl(Call call, String file, int width) {
        return file == null ? "" : fileUrl(call, file) + "?w=" + width;
    }

    static String pageUrl(Call call, String page) {
        return call.baseUrl + page;
    }

    static String formatTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** Times the app writes with Gson ("yyyy-MM-dd HH:mm:ss.SSS"), or as milliseconds. */
    static long parseTime(String text) {
        if (text == null || text.length() == 0) {
            return 0;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern).parse(text).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static long num(Long value) {
        return value == null ? 0 : value.longValue();
    }

    static JsonObject userInfo(Store.User user) {
        JsonObject info = obj();
        info.addProperty("userId", user.userId);
        info.addProperty("nickName", user.nickName == null ? "" : user.nickName);
        info.addProperty("headUrl", user.headUrl == null ? "" : user.headUrl);
        info.addProperty("gender", user.gender);
        info.addProperty("isDaren", user.isDaren);
        return info;
    }

    Places.Place place(Double lat, Double lng) {
        if (lat == null || lng == null || (lat.doubleValue() == 0 && lng.doubleValue() == 0)) {
            return null;
        }
        return places.locate(lat.doubleValue(), lng.doubleValue(), false);
    }
}
