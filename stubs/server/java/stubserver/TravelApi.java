/*
 * Serves the travel-note paths by dispatching on the path in handle. publishPic keeps each photo
 * of a batch as a pending record, creating the album for the first photo of a new one. The call
 * with end 1 clears pending, stamps the user's incremented mainVersion on the batch's records and
 * albums, and adds one message per album. Edits and deletions raise a record's or album's
 * infoVersion and set its mainVersion from the user's counter. The list paths return only items
 * above the caller's mainVersion, and the info paths skip items whose infoVersion matches the one
 * sent. Deletion sets status "2" and keeps the entry, and shares are only stored and given a
 * result for each target.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Travel notes: albums and their photos (records) as the app publishes them in batches, their
 * versions for the app's sync, changes and deletions, and sharing to the bound partner sites.
 */
class TravelApi extends ApiFamily {

    static final String[] PATHS = {
            "picN/checkPicRepeat", "picN/publishPic", "album/getAlbumInfoListByInfoVersion",
            "album/getAlbumListByMainVersion", "picN/getRecordInfoListByInfoVersion",
            "picN/getRecordListByMainVersion", "picN/batchDeleteRecord", "album/modifyAlbumOpenType",
            "album/modifyAlbumDestination", "picN/modifyPic", "common/share", "common/shareAchievement"};

    static final String NORMAL = "1";
    static final String DELETED = "2";

    TravelApi(ReplacementServer server) {
        super(server);
    }

    public Object handle(String path, Call call) throws Exception {
        if (path.equals("picN/checkPicRepeat")) {
            Store.User user = call.user(store);
            Store.Album album = findAlbum(user, call.num("albumId"), call.str("albumName"));
            JsonArray exist = new JsonArray();
            for (String key : call.strings("picKeyList")) {
                if (album != null && recordByKey(album, key) != null) {
                    JsonObject item = obj();
                    item.addProperty("key", key);
                    exist.add(item);
                }
            }
            JsonObject result = obj();
            result.add("existPicList", exist);
            return result;
        }
        if (path.equals("picN/publishPic")) {
            return publish(call);
        }
        if (path.equals("album/getAlbumInfoListByInfoVersion")) {
            Store.User owner = visited(call);
            JsonArray list = new JsonArray();
            for (JsonElement e : call.arr("idVersionList")) {
                JsonObject version = e.getAsJsonObject();
                Store.Album album = store.albums.get(version.get("id").getAsLong());
                if (album == null || !visible(call, owner, album)) {
                    continue;
                }
                if (version.has("infoVersion") && version.get("infoVersion").getAsInt() == album.infoVersion) {
                    continue;
                }
                list.add(albumInfo(call, album));
            }
            JsonObject result = obj();
            result.add("albumList", list);
            return result;
        }
        if (path.equals("album/getAlbumListByMainVersion")) {
            Store.User owner = visited(call);
            long since = call.num("mainVersion");
            JsonArray list = new JsonArray();
            for (Store.Album album : store.albums.values()) {
                if (!owner.userId.equals(album.userId) || !visible(call, owner, album) || album.mainVersion <= since) {
                    continue;
                }
                JsonObject item = obj();
                item.addProperty("id", album.id);
                item.addProperty("name", album.name);
                item.addProperty("openType", album.openType);
                item.addProperty("status", album.status);
                item.addProperty("mainVersion", album.mainVersion);
                Store.Record cover = store.records.get(album.coverPicId);
                item.addProperty("coverPicId", album.coverPicId);
                item.addProperty("coverPicMinUrl", cover == null ? "" : scaledUrl(call, cover.file, 200));
                list.add(item);
            }
            JsonObject result = obj();
            result.add("albumList", list);
            return result;
        }
        if (path.equals("picN/getRecordInfoListByInfoVersion")) {
            Store.User owner = visited(call);
            JsonArray list = new JsonArray();
            for (JsonElement e : call.arr("idVersionList")) {
                JsonObject version = e.getAsJsonObject();
                Store.Record record = store.records.get(version.get("id").getAsLong());
                if (record == null || record.pending || !owner.userId.equals(record.userId)) {
                    continue;
                }
                Store.Album album = store.albums.get(record.albumId);
                if (album == null || !visible(call, owner, album)) {
                    continue;
                }
                if (version.has("infoVersion") && version.get("infoVersion").getAsInt() == record.infoVersion) {
                    continue;
                }
                list.add(recordInfo(call, album, record));
            }
            JsonObject result = obj();
            result.add("recordList", list);
            return result;
        }
        if (path.equals("picN/getRecordListByMainVersion")) {
            Store.User owner = visited(call);
            Store.Album album = store.albums.get(call.num("albumId"));
            if (album == null || !owner.userId.equals(album.userId) || !visible(call, owner, album)) {
                throw new Call.Failure(3, "游记不存在");
            }
            long since = call.num("mainVersion");
            JsonArray list = new JsonArray();
            for (Store.Record record : store.records.values()) {
                if (record.albumId != album.id || record.pending || record.mainVersion <= since) {
                    continue;
                }
                JsonObject item = obj();
                item.addProperty("id", record.id);
                item.addProperty("albumId", record.albumId);
                item.addProperty("desc", record.desc == null ? "" : record.desc);
                item.addProperty("length", record.length);
                item.addProperty("mainVersion", record.mainVersion);
                item.addProperty("url", fileUrl(call, record.file));
                item.addProperty("minUrl", scaledUrl(call, record.file, 200));
                item.addProperty("shotTime", formatTime(record.shotTimeMs));
                item.addProperty("shotTimeMs", record.shotTimeMs);
                item.addProperty("status", record.status);
                item.addProperty("type", 1);
                list.add(item);
            }
            JsonObject result = obj();
            result.add("recordList", list);
            return result;
        }
        if (path.equals("picN/batchDeleteRecord")) {
            Store.User user = call.user(store);
            Store.Album album = findAlbum(user, call.num("albumId"), call.str("albumName"));
            if (album == null) {
                throw new Call.Failure(3, "游记不存在");
            }
            int version = ++user.mainVersion;
            boolean wholeAlbum = call.num("isDeleteAlbum") == 1;
            for (Store.Record record : store.records.values()) {
                if (record.albumId == album.id && NORMAL.equals(record.status)
                        && (wholeAlbum || call.longs("recordIdList").contains(record.id))) {
                    record.status = DELETED;
                    record.infoVersion++;
                    record.mainVersion = version;
                    if (album.coverPicId == record.id) {
                        album.coverPicId = 0;
                    }
                }
            }
            if (wholeAlbum) {
                album.status = DELETED;
                album.infoVersion++;
            } else if (album.coverPicId == 0) {
                for (Store.Record record : store.records.values()) {
                    if (record.albumId == album.id && NORMAL.equals(record.status) && !record.pending) {
                        album.coverPicId = record.id;
                        break;
                    }
                }
            }
            album.mainVersion = version;
            return obj();
        }
        if (path.equals("album/modifyAlbumOpenType")) {
            Store.User user = call.user(store);
            Store.Album album = ownAlbum(user, call.num("albumId"));
            int openType = (int) call.num("openType");
            if (openType != 1 && openType != 2) {
                throw new Call.Failure(3, "参数错误");
            }
            album.openType = openType;
            changed(user, album);
            return obj();
        }
        if (path.equals("album/modifyAlbumDestination")) {
            Store.User user = call.user(store);
            Store.Album album = ownAlbum(user, call.num("albumId"));
            for (Long id : call.longs("deleteDestIdList")) {
                album.destIds.remove(id);
            }
            for (Long id : call.longs("addDestIdList")) {
                if (places.get(id) != null && !album.destIds.contains(id)) {
                    album.destIds.add(id);
                }
            }
            if (call.has("albumName")) {
                album.name = call.str("albumName");
            }
            int openType = (int) call.num("openType");
            if (openType == 1 || openType == 2) {
                album.openType = openType;
            }
            changed(user, album);
            return obj();
        }
        if (path.equals("picN/modifyPic")) {
            Store.User user = call.user(store);
            Store.Record record = store.records.get(call.num("picId"));
            if (record == null || !user.userId.equals(record.userId) || DELETED.equals(record.status)) {
                throw new Call.Failure(3, "照片不存在");
            }
            if (call.has("shotTime")) {
                record.shotTimeMs = parseTime(call.str("shotTime"));
            }
            if (call.num("addressId") > 0 && places.get(call.num("addressId")) != null) {
                record.addressId = call.num("addressId");
                Places.Place p = places.get(record.addressId);
                record.lat = p.lat;
                record.lng = p.lng;
            }
            if (call.param.has("desc")) {
                record.desc = call.str("desc");
            }
            record.infoVersion++;
            record.mainVersion = ++user.mainVersion;
            Store.Album album = store.albums.get(record.albumId);
            if (album != null) {
                album.mainVersion = record.mainVersion;
            }
            return obj();
        }
        if (path.equals("common/share")) {
            Store.User user = call.user(store);
            Store.Share share = keepShare(call, user, (int) call.num("type"), call.num("relatedId"), call.str("content"));
            JsonObject result = obj();
            result.add("shareResultList", shareResults(call, user, share));
            return result;
        }
        if (path.equals("common/shareAchievement")) {
            Store.User user = call.user(store);
            Store.Share share = keepShare(call, user, 100, 0,
                    "我去过" + call.num("cityNum") + "座城市，经历了" + call.num("expNum") + "段旅程");
            JsonObject result = obj();
            result.add("shareResultList", shareResults(call, user, share));
            return result;
        }
        throw new Call.Failure(404, "未知接口");
    }

    // ------------------------------------------------------------------ publishing

    /**
     * One photo of a batch (end 2), kept as pending; or the end of the batch (end 1), which
     * publishes every pending photo of the batch and answers with them.
     */
    JsonObject publish(Call call) throws Exception {
        Store.User user = call.user(store);
        String batchNo = call.str("batchNo");
        if (batchNo == null) {
            throw new Call.Failure(3, "缺少批次号");
        }
        JsonArray list = new JsonArray();
        if (call.num("end") == 1) {
            int version = ++user.mainVersion;
            Map<Long, Integer> counts = new LinkedHashMap<Long, Integer>();
            for (Store.Record record : store.records.values()) {
                if (!record.pending || !batchNo.equals(record.batchNo) || !user.userId.equals(record.userId)) {
                    continue;
                }
                record.pending = false;
                record.mainVersion = version;
                Store.Album album = store.albums.get(record.albumId);
                album.mainVersion = version;
                if (album.coverPicId == 0) {
                    album.coverPicId = record.id;
                }
                Integer n = counts.get(album.id);
                counts.put(album.id, n == null ? 1 : n + 1);
                list.add(picItem(call, record));
            }
            for (Map.Entry<Long, Integer> entry : counts.entrySet()) {
                Store.Album album = store.albums.get(entry.getKey());
                store.addMessage(user, 2, "游记《" + album.name + "》新发布了" + entry.getValue() + "张照片",
                        pageUrl(call, "share/album.htm?id=" + album.id));
            }
        } else {
            if (call.file == null || call.file.length == 0) {
                throw new Call.Failure(3, "缺少照片");
            }
            Store.Album album = null;
            long albumId = call.num("albumId");
            if (albumId > 0) {
                album = ownAlbum(user, albumId);
            } else {
                // The first photo of a new album creates it; the rest of the batch joins it.
                for (Store.Record record : store.records.values()) {
                    Store.Album a = store.albums.get(record.albumId);
                    if (record.pending && batchNo.equals(record.batchNo) && user.userId.equals(record.userId)
                            && a != null && a.name != null && a.name.equals(call.str("albumName"))) {
                        album = a;
                    }
                }
                if (album == null) {
                    album = new Store.Album();
                    album.id = store.nextId();
                    album.userId = user.userId;
                    album.name = call.has("albumName") ? call.str("albumName") : "我的游记";
                    album.openType = call.num("albumOpenType") == 1 ? 1 : 2;
                    album.createMs = System.currentTimeMillis();
                    album.infoVersion = 1;
                    store.albums.put(album.id, album);
                }
            }
            Store.Record record = recordByKey(album, call.str("key"));
            if (record == null) {
                record = new Store.Record();
                record.id = store.nextId();
                record.albumId = album.id;
                record.userId = user.userId;
                record.key = call.str("key");
                record.infoVersion = 1;
                store.records.put(record.id, record);
            }
            record.file = store.keepFile(call.file, ".jpg");
            record.batchNo = batchNo;
            record.pending = true;
            record.status = NORMAL;
            record.desc = call.str("desc");
            record.shotTimeMs = parseTime(call.str("shotTime"));
            record.lat = call.dbl("latitude");
            record.lng = call.dbl("longitude");
            record.addressId = call.num("addressId");
            if (record.addressId <= 0) {
                Places.Place p = place(record.lat, record.lng);
                record.addressId = p == null ? 0 : p.id;
            }
            Places.Place city = places.city(places.get(record.addressId));
            if (city != null && !album.destIds.contains(city.id)) {
                album.destIds.add(city.id);
                album.infoVersion++;
            }
            record.length = (int) call.num("length");
            record.width = (int) call.num("width");
            record.exif = call.param.has("exif") ? call.param.get("exif").toString() : null;
            list.add(picItem(call, record));
        }
        JsonObject result = obj();
        result.add("picList", list);
        return result;
    }

    JsonObject picItem(Call call, Store.Record record) {
        JsonObject item = obj();
        item.addProperty("id", record.id);
        item.addProperty("albumId", record.albumId);
        item.addProperty("key", record.key);
        item.addProperty("url", fileUrl(call, record.file));
        item.addProperty("mainVersion", record.mainVersion);
        item.addProperty("weChatShareUrl", pageUrl(call, "share/photo.htm?id=" + record.id));
        item.addProperty("weChatCircleShareUrl", pageUrl(call, "share/photo.htm?id=" + record.id + "&circle=1"));
        return item;
    }

    JsonObject albumInfo(Call call, Store.Album album) {
        JsonObject item = obj();
        item.addProperty("id", album.id);
        item.addProperty("name", album.name);
        item.addProperty("openType", album.openType);
        item.addProperty("status", album.status);
        item.addProperty("infoVersion", album.infoVersion);
        Store.Record cover = store.records.get(album.coverPicId);
        item.addProperty("coverPicMinUrl", cover == null ? "" : scaledUrl(call, cover.file, 200));
        Map<Long, Integer> counts = new HashMap<Long, Integer>();
        for (Store.Record record : store.records.values()) {
            Places.Place city = places.city(places.get(record.addressId));
            if (record.albumId == album.id && city != null && NORMAL.equals(record.status) && !record.pending) {
                Integer n = counts.get(city.id);
                counts.put(city.id, n == null ? 1 : n + 1);
            }
        }
        JsonArray dests = new JsonArray();
        for (Long id : album.destIds) {
            JsonObject dest = obj();
            dest.addProperty("label", places.name(id));
            // The app reads "count" as the destination's id (AlbumInfoCallback: DestItem(count, label)).
            dest.addProperty("count", id);
            dests.add(dest);
        }
        item.add("destinationList", dests);
        item.addProperty("weChatShareUrl", pageUrl(call, "share/album.htm?id=" + album.id));
        item.addProperty("weChatCircleShareUrl", pageUrl(call, "share/album.htm?id=" + album.id + "&circle=1"));
        return item;
    }

    JsonObject recordInfo(Call call, Store.Album album, Store.Record record) {
        JsonObject item = obj();
        item.addProperty("id", record.id);
        item.addProperty("albumId", album.id);
        item.addProperty("albumName", album.name);
        item.addProperty("status", record.status);
        item.addProperty("infoVersion", record.infoVersion);
        item.addProperty("desc", record.desc == null ? "" : record.desc);
        item.addProperty("type", 1);
        item.addProperty("url", fileUrl(call, record.file));
        item.addProperty("minUrl", scaledUrl(call, record.file, 200));
        item.addProperty("shotTime", formatTime(record.shotTimeMs));
        item.addProperty("shotTimeMs", record.shotTimeMs);
        item.addProperty("lat", record.lat == null ? "" : String.valueOf(record.lat));
        item.addProperty("lng", record.lng == null ? "" : String.valueOf(record.lng));
        Places.Place p = places.get(record.addressId);
        if (p != null) {
            Places.Place parent = p.type == Places.CITY ? places.country(p) : places.city(p);
            item.addProperty("addressId", p.id);
            item.addProperty("addressName", p.name);
            item.addProperty("addressLat", String.valueOf(p.lat));
            item.addProperty("addressLng", String.valueOf(p.lng));
            item.addProperty("parentAddressName", parent == null ? "" : parent.name);
            item.addProperty("countryId", p.countryId);
        }
        item.addProperty("commentNum", 0);
        item.addProperty("praiseNum", 0);
        item.addProperty("isPraised", 0);
        item.addProperty("audioTime", 0);
        item.addProperty("audioDescription", "");
        item.addProperty("weChatShareUrl", pageUrl(call, "share/photo.htm?id=" + record.id));
        item.addProperty("weChatCircleShareUrl", pageUrl(call, "share/photo.htm?id=" + record.id + "&circle=1"));
        return item;
    }

    // ------------------------------------------------------------------ sharing

    Store.Share keepShare(Call call, Store.User user, int type, long relatedId, String content) throws Exception {
        Store.Share share = new Store.Share();
        share.id = store.nextId();
        share.userId = user.userId;
        share.type = type;
        share.relatedId = relatedId;
        share.content = content;
        share.timeMs = System.currentTimeMillis();
        for (Long to : call.longs("shareTo")) {
            share.shareTo.add(to.intValue());
        }
        if (call.file != null && call.file.length > 0) {
            share.file = store.keepFile(call.file, ".jpg");
        }
        store.shares.put(share.id, share);
        return share;
    }

    /** One result per target: done when the user holds a live binding for it. */
    JsonArray shareResults(Call call, Store.User user, Store.Share share) {
        JsonArray list = new JsonArray();
        int done = 0;
        for (Integer company : share.shareTo) {
            Store.Binding binding = user.bindings.get(company);
            boolean live = binding != null && (binding.expireTimeMs == 0 || binding.expireTimeMs > System.currentTimeMillis());
            JsonObject item = obj();
            item.addProperty("thirdCompanyType", company);
            item.addProperty("errorCode", live ? 0 : 21327);
            item.addProperty("errorMsg", live ? "" : binding == null ? "未绑定" : "授权已过期");
            item.addProperty("isNeedAgainAccredit", live ? 0 : 1);
            list.add(item);
            if (live) {
                done++;
            }
        }
        if (done > 0) {
            store.addMessage(user, 3, "分享成功：" + share.content, share.file == null ? null : fileUrl(call, share.file));
        }
        return list;
    }

    // ------------------------------------------------------------------ lookups

    Store.User visited(Call call) throws Call.Failure {
        Store.User owner = store.user(call.has("visitedUserId") ? call.str("visitedUserId") : call.userId(store));
        if (owner == null) {
            throw new Call.Failure(2, "用户不存在");
        }
        return owner;
    }

    /** Private albums only to their owner. */
    static boolean visible(Call call, Store.User owner, Store.Album album) {
        return owner.userId.equals(album.userId) && (album.openType == 1 || owner.userId.equals(call.str("visitUserId")));
    }

    Store.Album ownAlbum(Store.User user, long albumId) throws Call.Failure {
        Store.Album album = store.albums.get(albumId);
        if (album == null || !user.userId.equals(album.userId) || DELETED.equals(album.status)) {
            throw new Call.Failure(3, "游记不存在");
        }
        return album;
    }

    Store.Album findAlbum(Store.User user, long albumId, String name) {
        Store.Album album = store.albums.get(albumId);
        if (album != null && user.userId.equals(album.userId)) {
            return album;
        }
        for (Store.Album a : store.albums.values()) {
            if (user.userId.equals(a.userId) && NORMAL.equals(a.status) && a.name != null && a.name.equals(name)) {
                return a;
            }
        }
        return null;
    }

    Store.Record recordByKey(Store.Album album, String key) {
        for (Store.Record record : store.records.values()) {
            if (record.albumId == album.id && key != null && key.equals(record.key) && NORMAL.equals(record.status)) {
                return record;
            }
        }
        return null;
    }

    void changed(Store.User user, Store.Album album) {
        album.infoVersion++;
        album.mainVersion = ++user.mainVersion;
    }
}
