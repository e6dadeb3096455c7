package stubserver;

import com.google.gson.JsonObject;
import com.vallalia.lvtu.protobean.ad.GetAdRequest;
import com.vallalia.lvtu.protobean.ad.GetAdResponse;
import com.vallalia.lvtu.protobean.ad.GetAdResponseItem;
import com.vallalia.lvtu.protobean.app.AppInfo;
import com.vallalia.lvtu.protobean.app.GetAppListRequest;
import com.vallalia.lvtu.protobean.app.GetAppListResponse;
import com.vallalia.lvtu.protobean.app.GetHotAppRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app asks at start and from its settings: the server's parameters, the version check
 * and upgrade, the banners on the home screen, the installed-app report and the recommended apps.
 * The current app version is the setting lvtu.server.latestVersion (default the app's own,
 * 60001035); versions below lvtu.server.minVersion must upgrade.
 */
class CommonApi extends ApiFamily {

    static final String[] PATHS = {
            "settingN/hasNewVersion", "startParamNew", "startParam", "common/getAd", "common/ral",
            "apps/list", "apps/approve"};

    static final long DAY = 24L * 3600 * 1000;

    /** A home-screen banner: a picture drawn in its colour (ad/ID.png) that opens a page. */
    static class Ad {
        final long id;
        final String color;
        final String page;
        final long startTime;
        final long endTime;

        Ad(long id, String color, String page, long startTime, long endTime) {
            this.id = id;
            this.color = color;
            this.page = page;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    static final List<Ad> ADS = new ArrayList<Ad>();

    static {
        long now = System.currentTimeMillis();
        ADS.add(new Ad(1, "#2a9d8f", "qapp/instant/index.htm", now - DAY, now + 365 * DAY));
        ADS.add(new Ad(2, "#e76f51", "app/hotelPicSet.htm", now - DAY, now + 30 * DAY));
        ADS.add(new Ad(3, "#264653", "app/getAppDesIndex.htm", now - DAY, now + 90 * DAY));
    }

    static Ad ad(long id) {
        for (Ad ad : ADS) {
            if (ad.id == id) {
                return ad;
            }
        }
        return null;
    }

    /** The recommended apps: name, package, version, description, hot. */
    static final String[][] APPS = {
            {"旅途地图", "org.lvtu.map", "2.1", "离线地图和路线", "1"},
            {"天气预报", "org.lvtu.weather", "3.0", "目的地未来七天天气", "1"},
            {"汇率换算", "org.lvtu.exchange", "1.4", "出境游汇率实时换算", "0"},
            {"翻译助手", "org.lvtu.translate", "1.9", "拍照翻译菜单和路牌", "1"},
            {"行程记账", "org.lvtu.account", "1.2", "旅途中多人记账分摊", "0"},
            {"火车时刻", "org.lvtu.train", "2.6", "车次查询和余票提醒", "0"}};

    CommonApi(ReplacementServer server) {
        super(server);
    }

    public Object handle(String path, Call call) throws Exception {
        if (path.equals("settingN/hasNewVersion")) {
            String latest = latestVersion();
            boolean newer = compare(latest, call.str("versionId")) > 0;
            JsonObject result = obj();
            result.addProperty("hasNewVersion", newer ? 1 : 0);
            if (newer) {
                result.addProperty("title", "发现新版本 " + latest);
                result.addProperty("upgradeinfo", upgradeInfo(latest));
                result.addProperty("downloadurl", fileUrl(call, "lvtu.apk"));
            }
            return result;
        }
        if (path.equals("startParamNew")) {
            String latest = latestVersion();
            String version = call.str("versionId");
            boolean newer = compare(latest, version) > 0;
            boolean force = compare(System.getProperty("lvtu.server.minVersion", "0"), version) > 0;
            JsonObject result = obj();
            result.addProperty("needUpgrade", newer ? 1 : 0);
            result.addProperty("needForceUpgrade", newer && force ? 1 : 0);
            result.addProperty("newversion", latest);
            if (newer) {
                result.addProperty("title", "发现新版本 " + latest);
                result.addProperty("upgradeinfo", upgradeInfo(latest));
                result.addProperty("downloadurl", fileUrl(call, "lvtu.apk"));
            }
            return result;
        }
        if (path.equals("startParam")) {
            Store.User user = store.user(call.str("userId"));
            int mine = 0;
            for (Store.Contribution c : store.contributions.values()) {
                if (user != null && user.userId.equals(c.userId)) {
                    mine++;
                }
            }
            JsonObject result = obj();
            result.addProperty("hotelSurroundTip", mine == 0 ? "拍下酒店周边，帮助其他旅行者"
                    : "你已贡献" + mine + "张酒店周边照片");
            result.addProperty("isAgreeSSP", user != null && user.agreedHotelTerms ? 1 : 2);
            return result;
        }
        if (path.equals("common/getAd")) {
            GetAdRequest request = call.proto(GetAdRequest.class);
            long now = System.currentTimeMillis();
            List<GetAdResponseItem> items = new ArrayList<GetAdResponseItem>();
            for (Ad ad : ADS) {
                if (ad.startTime <= now && now < ad.endTime) {
                    items.add(new GetAdResponseItem.Builder().adId(ad.id)
                            .picUrl(pageUrl(call, "ad/" + ad.id + ".png"))
                            .activityUrl(pageUrl(call, ad.page + (ad.page.contains("?") ? "&" : "?") + "userId=" + str(request.userId)))
                            .startTime(ad.startTime).endTime(ad.endTime).build());
                }
            }
            return new GetAdResponse.Builder().adList(items).build();
        }
        if (path.equals("common/ral")) {
            Store.Device device = store.device(call.has("deviceId") ? call.str("deviceId") : call.deviceId());
            device.reports.add("apps " + call.strings("appList"));
            return obj();
        }
        if (path.equals("apps/list")) {
            GetAppListRequest request = call.proto(GetAppListRequest.class);
            int size = request.pageSize == null || request.pageSize.intValue() <= 0 ? APPS.length : request.pageSize.intValue();
            int page = request.pageNo == null || request.pageNo.intValue() <= 0 ? 1 : request.pageNo.intValue();
            List<AppInfo> apps = new ArrayList<AppInfo>();
            for (int i = (page - 1) * size; i < APPS.length && i < page * size; i++) {
                apps.add(app(call, i));
            }
            return new GetAppListResponse.Builder().appList(apps).build();
        }
        if (path.equals("apps/approve")) {
            call.proto(GetHotAppRequest.class);
            List<AppInfo> apps = new ArrayList<AppInfo>();
            for (int i = 0; i < APPS.length; i++) {
                if ("1".equals(APPS[i][4])) {
                    apps.add(app(call, i));
                }
            }
            return new GetAppListResponse.Builder().appList(apps).build();
        }
        throw new Call.Failure(404, "未知接口");
    }

    static AppInfo app(Call call, int i) {
        String[] a = APPS[i];
        return new AppInfo.Builder().itemId(String.valueOf(i + 1)).name(a[0]).packageName(a[1])
                .className(a[1] + ".MainActivity").version(a[2]).versionCode(a[2].replace(".", "0"))
                .desc(a[3]).logo(pageUrl(call, "ad/" + (i % ADS.size() + 1) + ".png"))
                .imgUrl(pageUrl(call, "ad/" + (i % ADS.size() + 1) + ".png"))
                .url(fileUrl(call, a[1] + ".apk")).openUrl(a[1] + "://open").build();
    }

    /** The package at files/NAME: lvtu.apk at the latest version, or a recommended app's; null for any other name. */
    static byte[] apk(String name) throws java.io.IOException {
        String entry = name.equals("lvtu.apk") ? "com.vallalia.lvtu " + latestVersion() : null;
        for (String[] a : APPS) {
            entry = name.equals(a[1] + ".apk") ? a[1] + " " + a[2] : entry;
        }
        if (entry == null) {
            return null;
        }
        // The download is a ZIP holding only package.txt with the package name and version,
        // whereas a real APK also carries AndroidManifest.xml, compiled code and a signature, so
        // Android will not install this file.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out);
        zip.putNextEntry(new java.util.zip.ZipEntry("package.txt"));
        zip.write(entry.getBytes("UTF-8"));
        zip.close();
        return out.toByteArray();
    }

    static String latestVersion() {
        return System.getProperty("lvtu.server.latestVersion", "60001035");
    }

    static String upgradeInfo(String version) {
        return "版本 " + version + "：\n1. 整理照片更快\n2. 修复已知问题";
    }

    /** Compares version numbers such as 60001035 or 6.0.1. */
    static int compare(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parse(x[i]) : 0;
            long q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
