package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One request to the replacement server as the app sent it: either the reqJson form (common fields
 * plus the decoded param, and an uploaded file for multipart posts) or a protobuf package (method,
 * device id and body).
 */
class Call {

    /** An answer other than success: the status code and description the app is sent. */
    static class Failure extends Exception {
        final int code;

        Failure(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    String path;
    String baseUrl;
    Map<String, String> query;

    boolean protobuf;
    int method;
    String did;
    byte[] body;

    JsonObject common = new JsonObject();
    JsonObject param = new JsonObject();
    byte[] file;
    String fileName;

    <T extends Message> T proto(Class<T> type) throws IOException {
        return new Wire().parseFrom(body, type);
    }

    boolean has(String name) {
        JsonElement e = param.get(name);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().length() == 0);
    }

    String str(String name) {
        JsonElement e = param.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    long num(String name) {
        return has(name) ? (long) param.get(name).getAsDouble() : 0;
    }

    /** Numbers the app sends as text (coordinates) or as numbers; null when absent or not a number. */
    Double dbl(String name) {
        if (!has(name)) {
            return null;
        }
        try {
            return Double.valueOf(param.get(name).getAsString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    JsonArray arr(String name) {
        JsonElement e = param.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    List<Long> longs(String name) {
        List<Long> list = new ArrayList<Long>();
        for (JsonElement e : arr(name)) {
            list.add(e.getAsLong());
        }
        return list;
    }

    List<String> strings(String name) {
        List<String> list = new ArrayList<String>();
        for (JsonElement e : arr(name)) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** The user id the request names, or else the user of the device that sent it. */
    String userId(Store store) {
        if (has("userId")) {
            return str("userId");
        }
        if (has("visitUserId")) {
            return str("visitUserId");
        }
        Store.Device device = store.devices.get(deviceId());
        if (device == null) {
            return null;
        }
        return device.userId != null ? device.userId : device.tmpUserId;
    }

    String deviceId() {
        if (has("deviceId")) {
            return str("deviceId");
        }
        if (did != null) {
            return did;
        }
        JsonElement e = common.get("did");
        return e == null ? null : e.getAsString();
    }

    /** The user the request is for; fails with code 2 when the server does not know it. */
    Store.User user(Store store) throws Failure {
        Store.User user = store.user(userId(store));
        if (user == null) {
            throw new Failure(2, "用户不存在");
        }
        return user;
    }
}
