package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.vallalia.lvtu.protobean.user.GetTmpUserIdByDeviceIdRequest;
import com.vallalia.lvtu.protobean.user.GetTmpUserIdByDeviceIdResponse;
import com.vallalia.lvtu.protobean.user.ReportDeviceLoginUserIdRequest;
import com.vallalia.lvtu.protobean.user.ReportDeviceLoginUserIdResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Users and sessions: the device's temporary user, partner logins (Weibo, QQ, account and
 * password, mobile and SMS code), share bindings, user info and the message centre.
 */
class UserApi extends ApiFamily {

    static final String[] PATHS = {
            "userN/getTmpUserIdByDeviceId", "userN/reportDeviceLoginUserId", "userN/tklogin",
            "userN/tkloginQQ", "userN/login", "userN/sendLogincode", "userN/logincodeverify",
            "userN/tkOauthBind", "userN/tkOauthBindQQ", "usercenterN/getUserInfo",
            "usercenterN/getNewMessageNum", "usercenterN/getMessageInfoListAndroid",
            "common/getBindCompanyBlogList", "picN/bindPhoneNoAndUser", "push/suid",
            "common/uploadOpenPushInfo"};

    /** Share targets: Sina Weibo, Tencent Weibo, Qzone. */
    static final int SINA = 2;
    static final int TENCENT = 3;
    static final int QZONE = 7;

    final Random random = new Random();

    UserApi(ReplacementServer server) {
        super(server);
    }

    public Object handle(String path, Call call) throws Exception {
        if (path.equals("userN/getTmpUserIdByDeviceId")) {
            GetTmpUserIdByDeviceIdRequest request = call.proto(GetTmpUserIdByDeviceIdRequest.class);
            Store.Device device = store.device(request.deviceId);
            if (device.tmpUserId == null || store.user(device.tmpUserId) == null) {
                Store.User user = store.newUser(true);
                user.nickName = "游客" + user.userId;
                device.tmpUserId = user.userId;
            }
            return new GetTmpUserIdByDeviceIdResponse.Builder().tmpUserId(device.tmpUserId).build();
        }
        if (path.equals("userN/reportDeviceLoginUserId")) {
            ReportDeviceLoginUserIdRequest request = call.proto(ReportDeviceLoginUserIdRequest.class);
            Store.User user = store.user(request.userId);
            if (user == null) {
                throw new Call.Failure(2, "用户不存在");
            }
            Store.Device device = store.device(request.deviceId);
            if (user.tmp) {
                device.tmpUserId = user.userId;
            } else {
                device.userId = user.userId;
            }
            return new ReportDeviceLoginUserIdResponse.Builder().build();
        }
        if (path.equals("userN/tklogin")) {
            String uid = call.str("uid");
            if (!call.has("accessToken") || uid == null) {
                throw new Call.Failure(3, "授权信息不完整");
            }
            Store.User user = findUser("weibo", uid);
            if (user == null) {
                user = register(call, "微博用户" + uid);
                user.weiboUid = uid;
            }
            bind(user, SINA, call.str("accessToken"), uid, 0);
            return login(call, user);
        }
        if (path.equals("userN/tkloginQQ")) {
            String openId = call.str("openid");
            if (!call.has("accessToken") || openId == null) {
                throw new Call.Failure(3, "授权信息不完整");
            }
            Store.User user = findUser("qq", openId);
            if (user == null) {
                user = register(call, "QQ用户" + openId.substring(0, Math.min(6, openId.length())));
                user.qqOpenId = openId;
            }
            bind(user, TENCENT, call.str("accessToken"), openId, call.num("expireTime"));
            bind(user, QZONE, call.str("accessToken"), openId, call.num("expireTime"));
            return login(call, user);
        }
        if (path.equals("userN/login")) {
            String account = call.str("account");
            String password = call.str("password");
            if (account == null || password == null || account.length() == 0 || password.length() == 0) {
                throw new Call.Failure(3, "请输入用户名和密码");
            }
            Store.User user = findUser("account", account);
            if (user == null) {
                user = register(call, account);
                user.account = account;
                user.password = password;
            } else if (!password.equals(user.password)) {
                throw new Call.Failure(4, "用户名或密码错误");
            }
            user.userMac = call.str("userMac");
            return login(call, user);
        }
        if (path.equals("userN/sendLogincode")) {
            String mobile = call.str("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Call.Failure(5, "手机号码格式不正确");
            }
            String code = String.valueOf(100000 + random.nextInt(900000));
            store.loginCodes.put(mobile, code);
            if (server.log) {
                System.out.println("SMS to " + mobile + ": " + code);
            }
            return obj();
        }
        if (path.equals("userN/logincodeverify")) {
            String mobile = call.str("mobile");
            String code = store.loginCodes.get(mobile);
            if (code == null || !code.equals(call.str("vcode"))) {
                throw new Call.Failure(6, "验证码错误");
            }
            store.loginCodes.remove(mobile);
            Store.User user = findUser("mobile", mobile);
            if (user == null) {
                user = register(call, mobile.substring(0, 3) + "****" + mobile.substring(7));
                user.mobile = mobile;
            }
            JsonObject result = login(call, user);
            result.addProperty("qcookie", "q" + user.session);
            result.addProperty("vcookie", "v" + user.session);
            result.addProperty("tcookie", "t" + user.session);
            return result;
        }
        if (path.equals("userN/tkOauthBind")) {
            Store.User user = call.user(store);
            bind(user, SINA, call.str("accessToken"), call.str("uid"), 0);
            user.weiboUid = call.str("uid");
            return obj();
        }
        if (path.equals("userN/tkOauthBindQQ")) {
            Store.User user = call.user(store);
            bind(user, TENCENT, call.str("accessToken"), call.str("openid"), call.num("expireTime"));
            bind(user, QZONE, call.str("accessToken"), call.str("openid"), call.num("expireTime"));
            user.qqOpenId = call.str("openid");
            return obj();
        }
        if (path.equals("usercenterN/getUserInfo")) {
            Store.User user = store.user(call.has("visitedUserId") ? call.str("visitedUserId") : call.userId(store));
            if (user == null) {
                throw new Call.Failure(2, "用户不存在");
            }
            JsonObject result = obj();
            result.add("userInfo", userInfo(user));
            result.addProperty("messageNewNum", user.unread);
            return result;
        }
        if (path.equals("usercenterN/getNewMessageNum")) {
            Store.User user = store.user(call.has("visitedUserId") ? call.str("visitedUserId") : call.userId(store));
            JsonObject result = obj();
            result.addProperty("messageNewNum", user == null ? 0 : user.unread);
            return result;
        }
        if (path.equals("usercenterN/getMessageInfoListAndroid")) {
            return messages(call);
        }
        if (path.equals("common/getBindCompanyBlogList")) {
            Store.User user = call.user(store);
            JsonArray bound = new JsonArray();
            long now = System.currentTimeMillis();
            for (Integer company : user.bindings.keySet()) {
                Store.Binding binding = user.bindings.get(company);
                if (binding.expireTimeMs == 0 || binding.expireTimeMs > now) {
                    bound.add(new JsonPrimitive(company));
                }
            }
            JsonObject result = obj();
            result.add("bindCompanyList", bound);
            result.add("defaultCheckedShareList", bound);
            return result;
        }
        if (path.equals("picN/bindPhoneNoAndUser")) {
            Store.User user = call.user(store);
            long member = call.num("groupMemberId");
            if (member <= 0) {
                throw new Call.Failure(3, "邀请无效");
            }
            if (!user.groupMembers.contains(member)) {
                user.groupMembers.add(member);
            }
            return obj();
        }
        if (path.equals("push/suid")) {
            Store.User user = call.user(store);
            store.device(call.deviceId()).regId = call.str("regId");
            for (Store.Device device : store.devicesOf(user.userId)) {
                device.regId = call.str("regId");
            }
            return obj();
        }
        if (path.equals("common/uploadOpenPushInfo")) {
            Store.Device device = store.device(call.deviceId());
            device.reports.add("push " + call.str("type") + " " + call.str("pushId") + " " + call.str("label"));
            return obj();
        }
        throw new Call.Failure(404, "未知接口");
    }

    Store.User findUser(String by, String value) {
        for (Store.User user : store.users.values()) {
            String have = by.equals("weibo") ? user.weiboUid : by.equals("qq") ? user.qqOpenId
                    : by.equals("account") ? user.account : user.mobile;
            if (value != null && value.equals(have)) {
                return user;
            }
        }
        return null;
    }

    Store.User register(Call call, String nickName) {
        Store.User user = store.newUser(false);
        user.nickName = nickName;
        store.addMessage(user, 1, "欢迎使用，" + nickName + "！整理好的照片可以发布成游记。", pageUrl(call, "qapp/instant/index.htm"));
        return user;
    }

    void bind(Store.User user, int company, String token, String uid, long expireTime) {
        Store.Binding binding = new Store.Binding();
        binding.accessToken = token;
        binding.uid = uid;
        // The app sends the token's lifetime (seconds) or its end (milliseconds).
        if (expireTime > 0) {
            binding.expireTimeMs = expireTime > 100000000000L ? expireTime
                    : System.currentTimeMillis() + expireTime * 1000;
        }
        user.bindings.put(company, binding);
    }

    /**
     * Opens a session for user on the device that asked, and moves what the device's temporary
     * user kept (albums, cloud backups) over to it.
     */
    JsonObject login(Call call, Store.User user) {
        user.session = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        Store.Device device = store.device(call.deviceId());
        device.userId = user.userId;
        store.signedIn = user.userId;
        Store.User tmp = store.user(device.tmpUserId);
        if (tmp != null && tmp != user) {
            for (Store.Album album : store.albums.values()) {
                if (tmp.userId.equals(album.userId)) {
                    album.userId = user.userId;
                }
            }
            for (Store.Record record : store.records.values()) {
                if (tmp.userId.equals(record.userId)) {
                    record.userId = user.userId;
                }
            }
            for (Store.CloudPic pic : store.cloudPics.values()) {
                if (tmp.userId.equals(pic.userId)) {
                    pic.userId = user.userId;
                }
            }
            if (user.livingCityId == 0) {
                user.livingCityId = tmp.livingCityId;
            }
        }
        JsonObject result = obj();
        result.addProperty("userId", user.userId);
        result.add("userInfo", userInfo(user));
        return result;
    }

    /** A page of the user's messages, newest first, before lastItemTimeMs when it is given. */
    JsonObject messages(Call call) throws Call.Failure {
        Store.User user = call.user(store);
        int num = call.has("num") ? (int) call.num("num") : 20;
        long before = call.has("lastItemTimeMs") ? call.num("lastItemTimeMs") : Long.MAX_VALUE;
        List<Store.Message> page = new ArrayList<Store.Message>();
        for (Store.Message message : user.messages) {
            if (message.timeMs < before && page.size() < num) {
                page.add(message);
            }
        }
        JsonArray items = new JsonArray();
        for (Store.Message message : page) {
            JsonObject item = obj();
            item.addProperty("type", message.type);
            item.addProperty("userId", user.userId);
            item.add("userInfo", userInfo(user));
            item.addProperty("commentId", message.id);
            item.addProperty("itemTime", formatTime(message.timeMs));
            if (message.linkUrl != null) {
                item.addProperty("linkUrl", message.linkUrl);
            }
            JsonArray lines = new JsonArray();
            JsonObject line = obj();
            line.addProperty("contentType", 1);
            line.addProperty("style", 1);
            line.addProperty("text", message.text);
            lines.add(line);
            item.add("lineList", lines);
            items.add(item);
        }
        if (!call.has("lastItemTimeMs")) {
            user.unread = 0;
        }
        JsonObject result = obj();
        result.addProperty("total", page.size());
        result.addProperty("lastItemTimeMs", page.isEmpty() ? 0 : page.get(page.size() - 1).timeMs);
        result.add("focusDynamicInfoList", items);
        return result;
    }
}
