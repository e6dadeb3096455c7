package stubserver;

import com.vallalia.lvtu.protobean.record.AddressResponseItem;
import com.vallalia.lvtu.protobean.record.CityResponseItem;
import com.vallalia.lvtu.protobean.record.DeleteCloudPicRequest;
import com.vallalia.lvtu.protobean.record.DeleteCloudPicResponse;
import com.vallalia.lvtu.protobean.record.GetCloudPicRequest;
import com.vallalia.lvtu.protobean.record.GetCloudPicResponse;
import com.vallalia.lvtu.protobean.record.PicGroupResponseItem;
import com.vallalia.lvtu.protobean.record.PicResponseItem;
import com.vallalia.lvtu.protobean.record.ShareResult;
import com.vallalia.lvtu.protobean.record.ShareStorageRequest;
import com.vallalia.lvtu.protobean.record.ShareStorageResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Space saving: the originals the app backs up before it keeps compressed copies (the cloud
 * pictures), listed and deleted per user; sharing the space saved; and the hotel-area photos users
 * contribute.
 */
class SpaceApi extends ApiFamily {

    static final String[] PATHS = {
            "picN/publishPicToCloud", "picN/getCloudPicList", "picN/deleteCloudPic",
            "common/shareStorageOptimization", "picN/publishPicToHotelSurround"};

    SpaceApi(ReplacementServer server) {
        super(server);
    }

    public Object handle(String path, Call call) throws Exception {
        if (path.equals("picN/publishPicToCloud")) {
            Store.User user = call.user(store);
            if (call.file == null || call.file.length == 0) {
                throw new Call.Failure(3, "缺少照片");
            }
            Store.CloudPic pic = null;
            for (Store.CloudPic p : store.cloudPics.values()) {
                if (user.userId.equals(p.userId) && p.key != null && p.key.equals(call.str("key"))) {
                    pic = p;
                }
            }
            if (pic == null) {
                pic = new Store.CloudPic();
                pic.id = store.nextId();
                pic.userId = user.userId;
                pic.key = call.str("key");
                store.cloudPics.put(pic.id, pic);
            } else if (pic.file != null) {
                store.file(pic.file).delete();
            }
            pic.deviceId = call.has("deviceId") ? call.str("deviceId") : call.deviceId();
            pic.file = store.keepFile(call.file, ".jpg");
            pic.batchNo = call.str("batchNo");
            pic.lat = call.dbl("latitude");
            pic.lng = call.dbl("longitude");
            pic.shotTimeMs = call.num("shotTimeMs");
            if (pic.lat == null || pic.lng == null) {
                Exif exif = Exif.read(call.file);
                pic.lat = exif.lat;
                pic.lng = exif.lng;
            }
            Places.Place p = place(pic.lat, pic.lng);
            pic.addressId = p == null ? 0 : p.id;
            pic.cityId = p == null ? 0 : p.cityId;
            pic.countryId = p == null ? 0 : p.countryId;
            pic.status = 1;
            pic.modifyTimeMs = System.currentTimeMillis();
            return obj();
        }
        if (path.equals("picN/getCloudPicList")) {
            return cloudList(call, call.proto(GetCloudPicRequest.class));
        }
        if (path.equals("picN/deleteCloudPic")) {
            DeleteCloudPicRequest request = call.proto(DeleteCloudPicRequest.class);
            Store.CloudPic pic = store.cloudPics.get(num(request.cloudPicId));
            if (pic == null || !pic.userId.equals(request.userId) || pic.status != 1) {
                throw new Call.Failure(3, "照片不存在");
            }
            if (pic.file != null) {
                store.file(pic.file).delete();
            }
            pic.status = 2;
            pic.modifyTimeMs = System.currentTimeMillis();
            return new DeleteCloudPicResponse.Builder().build();
        }
        if (path.equals("common/shareStorageOptimization")) {
            ShareStorageRequest request = call.proto(ShareStorageRequest.class);
            Store.User user = store.user(request.userId);
            if (user == null) {
                throw new Call.Failure(2, "用户不存在");
            }
            Store.Share share = new Store.Share();
            share.id = store.nextId();
            share.userId = user.userId;
            share.type = 200;
            share.content = "我用照片瘦身整理了" + request.optPhotoCount + "张照片，节省了"
                    + (num(request.optAccumulativeSize) / (1024 * 1024)) + "MB空间";
            share.timeMs = System.currentTimeMillis();
            List<ShareResult> results = new ArrayList<ShareResult>();
            if (request.shareTo != null) {
                for (Integer company : request.shareTo) {
                    share.shareTo.add(company);
                    Store.Binding binding = user.bindings.get(company);
                    boolean live = binding != null && (binding.expireTimeMs == 0 || binding.expireTimeMs > System.currentTimeMillis());
                    results.add(new ShareResult.Builder().thirdCompanyType(company).errorCode(live ? 0 : 21327)
                            .errorMsg(live ? "" : binding == null ? "未绑定" : "授权已过期")
                            .isNeedAgainAccredit(live ? 0 : 1).build());
                }
            }
            store.shares.put(share.id, share);
            return new ShareStorageResponse.Builder().resultList(results).build();
        }
        if (path.equals("picN/publishPicToHotelSurround")) {
            Store.User user = call.user(store);
            if (call.file == null || call.file.length == 0) {
                throw new Call.Failure(3, "缺少照片");
            }
            Store.Contribution c = new Store.Contribution();
            c.id = store.nextId();
            c.userId = user.userId;
            c.key = call.str("key");
            c.file = store.keepFile(call.file, ".jpg");
            c.shotTimeMs = parseTime(call.str("shotTime"));
            c.lat = call.dbl("latitude");
            c.lng = call.dbl("longitude");
            c.otherInfo = call.str("otherInfo");
            Places.Place hotel = places.get(call.num("addressId"));
            if (hotel == null || hotel.type != Places.HOTEL) {
                hotel = c.lat == null || c.lng == null ? null
                        : places.nearest(c.lat, c.lng, Places.HOTEL, PlaceApi.HOTEL_SURROUND);
            }
            if (hotel == null) {
                throw new Call.Failure(3, "照片不在酒店周边");
            }
            c.hotelId = hotel.id;
            store.contributions.put(c.id, c);
            int count = 0;
            for (Store.Contribution other : store.contributions.values()) {
                if (other.userId.equals(user.userId)) {
                    count++;
                }
            }
            if (count % 10 == 0) {
                store.addMessage(user, 4, "感谢你贡献了" + count + "张酒店周边照片", pageUrl(call, "app/hotelPicSet.htm"));
            }
            return obj();
        }
        throw new Call.Failure(404, "未知接口");
    }

    /** The user's cloud pictures changed after the given time, oldest change first, at most num. */
    GetCloudPicResponse cloudList(Call call, GetCloudPicRequest request) throws Call.Failure {
        Store.User user = store.user(request.userId);
        if (user == null) {
            throw new Call.Failure(2, "用户不存在");
        }
        long since = num(request.time);
        int max = request.num == null || request.num.intValue() <= 0 ? Integer.MAX_VALUE : request.num.intValue();
        List<Store.CloudPic> changed = new ArrayList<Store.CloudPic>();
        int total = 0;
        for (Store.CloudPic pic : store.cloudPics.values()) {
            if (!user.userId.equals(pic.userId)) {
                continue;
            }
            if (pic.status == 1) {
                total++;
            }
            if (pic.modifyTimeMs > since) {
                changed.add(pic);
            }
        }
        Collections.sort(changed, new Comparator<Store.CloudPic>() {
            public int compare(Store.CloudPic a, Store.CloudPic b) {
                return a.modifyTimeMs < b.modifyTimeMs ? -1 : a.modifyTimeMs > b.modifyTimeMs ? 1 : 0;
            }
        });
        if (changed.size() > max) {
            changed = changed.subList(0, max);
        }
        Map<String, List<PicResponseItem>> byDevice = new LinkedHashMap<String, List<PicResponseItem>>();
        Map<Long, CityResponseItem> cities = new LinkedHashMap<Long, CityResponseItem>();
        Map<Long, AddressResponseItem> addresses = new LinkedHashMap<Long, AddressResponseItem>();
        for (Store.CloudPic pic : changed) {
            List<PicResponseItem> list = byDevice.get(str(pic.deviceId));
            if (list == null) {
                list = new ArrayList<PicResponseItem>();
                byDevice.put(str(pic.deviceId), list);
            }
            String url = pic.status == 1 ? fileUrl(call, pic.file) : "";
            list.add(new PicResponseItem.Builder().cloudPicId(pic.id).key(str(pic.key)).url(url)
                    .midUrl(pic.status == 1 ? scaledUrl(call, pic.file, 800) : "")
                    .minUrl(pic.status == 1 ? scaledUrl(call, pic.file, 200) : "")
                    .lat(pic.lat).lng(pic.lng).addressId(pic.addressId).locateType(pic.addressId == 0 ? 0 : 1)
                    .cityId(pic.cityId).countryId(pic.countryId).modifyTimeMs(pic.modifyTimeMs)
                    .status(pic.status).shotTimeMs(pic.shotTimeMs).build());
            Places.Place city = places.get(pic.cityId);
            if (city != null) {
                cities.put(city.id, new CityResponseItem.Builder().cityId(city.id).name(city.name).build());
            }
            Places.Place p = places.get(pic.addressId);
            if (p != null) {
                addresses.put(p.id, new AddressResponseItem.Builder().addressId(p.id).name(p.name)
                        .lat(p.lat).lng(p.lng).detail(places.detail(p)).build());
            }
        }
        List<PicGroupResponseItem> groups = new ArrayList<PicGroupResponseItem>();
        for (Map.Entry<String, List<PicResponseItem>> entry : byDevice.entrySet()) {
            groups.add(new PicGroupResponseItem.Builder().deviceId(entry.getKey()).platformType(1)
                    .picList(entry.getValue()).build());
        }
        return new GetCloudPicResponse.Builder().picNum(total).picGroupList(groups)
                .cityIdList(new ArrayList<CityResponseItem>(cities.values()))
                .addressList(new ArrayList<AddressResponseItem>(addresses.values())).build();
    }
}
