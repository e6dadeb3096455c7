/*
 * Holds the stub server's whole state in maps, which Gson writes out in full to store.json.tmp and
 * then renames over store.json. Every user, album, record, message, share and kept file name takes
 * its id from the one nextId counter, which starts above 10000, so those ids never clash across
 * kinds. Call open before save or keepFile, because open sets the transient dataDir and filesDir.
 * With a null dataDir, uploads go to a new temporary directory and save writes nothing.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the replacement server keeps: users and their sessions, devices with the photos they
 * sent for arranging, travel albums and their photos, cloud backups, live pictures, hotel photo
 * contributions, subscriptions, messages and settings. Written to store.json in the data directory
 * after each change when the server was given one; uploaded files go to its files directory.
 */
class Store {

    static class Binding {
        String accessToken;
        String uid;
        long expireTimeMs;
    }

    static class Message {
        long id;
        int type;
        String text;
        String linkUrl;
        long timeMs;
    }

    static class User {
        String userId;
        boolean tmp;
        String nickName;
        String headUrl;
        int gender;
        int isDaren;
        String weiboUid;
        String qqOpenId;
        String account;
        String password;
        String mobile;
        String userMac;
        String session;
        Map<Integer, Binding> bindings = new LinkedHashMap<Integer, Binding>();
        long livingCityId;
        int mainVersion;
        List<Message> messages = new ArrayList<Message>();
        int unread;
        int commentRemind = 1;
        int praiseRemind = 1;
        List<Long> groupMembers = new ArrayList<Long>();
        boolean agreedHotelTerms;
    }

    static class Shot {
        Double lat;
        Double lng;
        long shotTimeMs;
        Double direction;
        String directionRef;
    }

    static class Device {
        String deviceId;
        String tmpUserId;
        String userId;
        Map<String, Shot> photos = new LinkedHashMap<String, Shot>();
        Map<String, Shot> directions = new LinkedHashMap<String, Shot>();
        Map<String, Long> eventIds = new LinkedHashMap<String, Long>();
        int magazine;
        int cancelReason;
        Map<String, String> magazineIds = new LinkedHashMap<String, String>();
        Map<Long, Integer> weatherCities = new LinkedHashMap<Long, Integer>();
        Double fixLat;
        Double fixLng;
        String regId;
        List<String> reports = new ArrayList<String>();
    }

    static class Album {
        long id;
        String userId;
        String name;
        int openType;
        String status = "1";
        int infoVersion;
        int mainVersion;
        List<Long> destIds = new ArrayList<Long>();
        long coverPicId;
        long createMs;
    }

    static class Record {
        long id;
        long albumId;
        String userId;
        String key;
        String file;
        String batchNo;
        boolean pending;
        String desc;
        long shotTimeMs;
        Double lat;
        Double lng;
        long addressId;
        int length;
        int width;
        String status = "1";
        int infoVersion;
        int mainVersion;
        String exif;
    }

    static class CloudPic {
        long id;
        String userId;
        String deviceId;
        String key;
        String file;
        String batchNo;
        Double lat;
        Double lng;
        long shotTimeMs;
        long addressId;
        long cityId;
        long countryId;
        long modifyTimeMs;
        int status = 1;
    }

    static class LivePic {
        long id;
        String userId;
        String description;
        String file;
        long timeMs;
        long shotTimeMs;
        Double lat;
        Double lng;
        long addressId;
        List<Comment> comments = new ArrayList<Comment>();
        List<String> likes = new ArrayList<String>();
    }

    /** A comment on a live picture, as its page's script sends it. */
    static class Comment {
        String userId;
        String text;
        long timeMs;
    }

    static class Contribution {
        long id;
        String userId;
        long hotelId;
        String key;
        String file;
        long shotTimeMs;
        Double lat;
        Double lng;
        String otherInfo;
    }

    static class Share {
        long id;
        String userId;
        int type;
        long relatedId;
        String content;
        String file;
        List<Integer> shareTo = new ArrayList<Integer>();
        long timeMs;
    }

    long lastId = 10000;
    Map<String, User> users = new LinkedHashMap<String, User>();
    Map<String, Device> devices = new LinkedHashMap<String, Device>();
    Map<Long, Album> albums = new LinkedHashMap<Long, Album>();
    Map<Long, Record> records = new LinkedHashMap<Long, Record>();
    Map<Long, CloudPic> cloudPics = new LinkedHashMap<Long, CloudPic>();
    Map<Long, LivePic> livePics = new LinkedHashMap<Long, LivePic>();
    Map<Long, Contribution> contributions = new LinkedHashMap<Long, Contribution>();
    Map<Long, Share> shares = new LinkedHashMap<Long, Share>();
    Map<String, String> loginCodes = new LinkedHashMap<String, String>();
    /** The user who signed in last: the pages that the app opens in a browser, without a session, are that user's. */
    String signedIn;

    transient File dataDir;
    transient File filesDir;

    /** Reads dataDir/store.json when there is one; a null dataDir keeps everything in memory. */
    static Store open(File dataDir) throws IOException {
        Store store = null;
        File json = dataDir == null ? null : new File(dataDir, "store.json");
        if (json != null && json.isFile()) {
            Reader reader = new InputStreamReader(new FileInputStream(json), "UTF-8");
            try {
                store = new Gson().fromJson(reader, Store.class);
            } finally {
                reader.close();
            }
        }
        if (store == null) {
            store = new Store();
        }
        store.dataDir = dataDir;
        if (dataDir != null) {
            store.filesDir = new File(dataDir, "files");
        } else {
            store.filesDir = File.createTempFile("lvtu-server", "");
            store.filesDir.delete();
        }
        store.filesDir.mkdirs();
        return store;
    }

    void save() throws IOException {
        if (dataDir == null) {
            return;
        }
        File json = new File(dataDir, "store.json");
        File temp = new File(dataDir, "store.json.tmp");
        Writer writer = new OutputStreamWriter(new FileOutputStream(temp), "UTF-8");
        try {
            new Gson().toJson(this, writer);
        } finally {
            writer.close();
        }
        if (!temp.renameTo(json)) {
            json.delete();
            temp.renameTo(json);
        }
    }

    long nextId() {
        return ++lastId;
    }

    /** Keeps uploaded bytes under a new file name and returns that name. */
    String keepFile(byte[] data, String suffix) throws IOException {
        String name = nextId() + suffix;
        FileOutputStream out = new FileOutputStream(new File(filesDir, name));
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return name;
    }

    File file(String name) {
        return new File(filesDir, name);
    }

    Device device(String deviceId) {
        String id = deviceId == null ? "" : deviceId;
        Device device = devices.get(id);
        if (device == null) {
            device = new Device();
            device.deviceId = id;
            devices.put(id, device);
        }
        return device;
    }

    User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    User newUser(boolean tmp) {
        User user = new User();
        user.userId = String.valueOf(nextId());
        user.tmp = tmp;
        users.put(user.userId, user);
        return user;
    }

    /** The devices that the user's id was handed to or reported from. */
    List<Device> devicesOf(String userId) {
        List<Device> found = new ArrayList<Device>();
        for (Device device : devices.values()) {
            if (userId != null && (userId.equals(device.userId) || userId.equals(device.tmpUserId))) {
                found.add(device);
            }
        }
        return found;
    }

    void addMessage(User user, int type, String text, String linkUrl) {
        Message message = new Message();
        message.id = nextId();
        message.type = type;
        message.text = text;
        message.linkUrl = linkUrl;
        message.timeMs = System.currentTimeMillis();
        user.messages.add(0, message);
        user.unread++;
    }
}
