/*
 * Static entry points for the app's server calls. Most requests need a user id, so they wrap their
 * parameters in an ObjectCallback<String> and hand it to fetchUserId. That method supplies the
 * stored player name at once, or first obtains a temporary id for the device and stores it as an
 * enabled player. Other calls build a post inline from getCurrentUserId, which reads the stored
 * name without fetching one, or send only the terminal id from getDeviceId. The photo-check and
 * publish methods issue their request and then wait on a SyncCallback.
 */
package com.vallalia.lvtu.protocol;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.vallalia.lvtu.common.FileNames;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.TravelPhoto2;
import com.vallalia.lvtu.instant.CityInfo;
import com.vallalia.lvtu.instant.IndexHolder;
import com.vallalia.lvtu.instant.InstantData;
import com.vallalia.lvtu.model.DynamicFeed;
import com.vallalia.lvtu.model.GeoPoint2;
import com.vallalia.lvtu.model.LocalPhoto;
import com.vallalia.lvtu.model.MediaRecord;
import com.vallalia.lvtu.model.PhotoLocationShow;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.model.Player;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TripInfo;
import com.vallalia.lvtu.protobean.record.DeleteCloudPicResponse;
import com.vallalia.lvtu.protobean.record.GetCloudPicResponse;
import com.vallalia.lvtu.protobean.record.ShareStorageResponse;
import com.vallalia.lvtu.protobean.weather.LivePicWeather;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolApi {

    /**
     * Reads the stored player name as it is. Unlike fetchUserId it never requests a temporary id,
     * so callers get whatever name the player currently has, which may be empty.
     */
    public static String getCurrentUserId() {
        Player player = LvtuApplication.getInstance().getPlayer();
        return player.getName();
    }


    /**
     * The first two arguments become the NearbyQueryCallback's latitude and longitude, in that
     * order, and are sent only once the user id is known.
     */
    public static void queryNearby(double left, double top, int radius, ObjectCallback<String> callback) {
        fetchUserId(new NearbyQueryCallback(left, top, radius, callback));
    }

    /**
     * Needs no user id: only the terminal id and the coordinates are sent.
     */
    public static void fetchLocationInfo(double lat, double lng, ObjectCallback<TripInfo> callback) {
        ApiRequests.batchLocatePoi(getDeviceId(), lat, lng, callback);
    }

    /**
     * Forwards the counts and index holders with the terminal id; no user id is looked up.
     */
    public static void uploadPhotoBatch(int count, int exceedCount, SparseArray<IndexHolder> indexes,
            TaskCallback callback) {
        ApiRequests.reportStatistic(count, exceedCount, indexes, getDeviceId(), callback);
    }

    /**
     * The stream, counts and mode list wait inside the task until fetchUserId supplies the id.
     */
    public static void sharePhotoStream(int startIndex, int photoCount, InputStream inputStream, List<Integer> modes,
            ObjectCallback<ApiResult.ShareResult> callback) {
        fetchUserId(new AchievementShareTask(callback, startIndex, photoCount, modes, inputStream));
    }

    public static void syncPhotoSelection(int count, int wantedCount, HashSet<Long> cityIds,
            HashSet<Long> provinceIds, long startTime, TaskCallback callback) {
        fetchUserId(new BatchPicUploadCallback(count, wantedCount, cityIds, provinceIds, startTime, callback));
    }

    /**
     * The storage type, time range and photo indices wait in the task until the user id arrives,
     * and the listener then receives the outcome.
     */
    public static void shareStorage(int storageType, long startTime, long endTime, List<Integer> photoIndeces,
            TripleCallback<Integer, String, ShareStorageResponse> listener) {
        fetchUserId(new BatchUploadCallback(storageType, startTime, endTime, photoIndeces, listener));
    }

    /**
     * The count is handed to JsonQueryCallback as its type, and currentTime as its starting record
     * id.
     */
    public static void fetchJsonRecord(int count, long currentTime, ObjectCallback<DynamicFeed> callback) {
        fetchUserId(new JsonQueryCallback(count, currentTime, callback));
    }

    /**
     * Sends the flag true, the startup value and the four -1 placeholders in D, C, B, A order.
     * syncDeviceWithDefaults makes the same call with false and 0.
     */
    public static void syncState(int notFirstStartup, TaskCallback downloadCallback) {
        ApiRequests.subscribeCancelPicMagzine(getDeviceId(), true, notFirstStartup, getUnsetParamD(),
                getUnsetParamC(), getUnsetParamB(), getUnsetParamA(), downloadCallback);
    }

    /**
     * The int argument is sent as the main version. Both the visiting and visited user ids are the
     * current user, so the request names that user on both sides.
     */
    public static void viewTravelAlbum(int deviceId, ObjectCallback<ApiResult.ViewTravelAlbumResult> callback) {
        ApiPost.ViewTravelAlbumPost post = new ApiPost.ViewTravelAlbumPost();
        post.setMainVersion(deviceId);
        post.setVisitedUserId(getCurrentUserId());
        post.setVisitUserId(getCurrentUserId());
        ApiRequests.postRequestWithResult(post, ApiEndpoint.GET_VIEW_TRAVEL_LIST, callback);
    }

    /**
     * Count and mode are forwarded with the terminal id; no user id is looked up.
     */
    public static void fetchAlbumInfo(long count, int mode, ObjectCallback<InstantData> callback) {
        ApiRequests.fetchFeedPicPerMinutes(count, mode, getDeviceId(), callback);
    }

    public static void requestByAlbumId(long locationId, TaskCallback callback) {
        fetchUserId(new BindShareUserTask(callback, locationId));
    }

    public static void deleteCloudPic(long userLocationId,
            TripleCallback<Integer, String, DeleteCloudPicResponse> listener) {
        fetchUserId(new SingleUploadCallback(userLocationId, listener));
    }

    /**
     * Goes through SetLivingCityCallback, which posts cityId as the new living city. On success it
     * stores the id on the player and requests an arrangement refresh before this callback
     * receives the city-list result.
     */
    public static void fetchCityList(final long cityId, final ObjectCallback<ApiResult.GetCityListResult> callback) {
        fetchUserId(new SetLivingCityCallback(cityId, callback));
    }

    /**
     * The album id comes from lat and the album name from localPhotoName; mode becomes the
     * delete-album flag. The record id list starts empty and gets one id per photo, so null photos
     * send an empty list. For example, photos with ids 4 and 9 send [4, 9].
     */
    public static void deletePhotos(long lat, String localPhotoName, int mode, final List<TravelPhoto2> photos,
            final ObjectCallback<ApiResult.DelPhotosResult> callback) {
        ApiPost.DelPhotosPost post = new ApiPost.DelPhotosPost();
        post.setAlbumId(lat);
        post.setAlbumName(localPhotoName);
        post.setIsDeleteAlbum(mode);
        post.setUserId(getCurrentUserId());
        post.setRecordIdList(new ArrayList<Long>());
        if (photos != null) {
            for (TravelPhoto2 photo : photos) {
                post.getRecordIdList().add(photo.getId());
            }
        }
        ApiRequests.postRequestWithResult(post, ApiEndpoint.DEL_PHOTOS, callback);
    }

    public static void modifyAlbum(long albumId, String name, int cancelingOrGraphicType, List<Long> places,
            List<Long> placesdDel, ObjectCallback<ApiResult.AlbumModifyResult> callback) {
        fetchUserId(
                new DestinationModifyTask(callback, albumId, name, cancelingOrGraphicType, places, placesdDel));
    }

    /**
     * recordId is sent as the album id and userId as the picture id. The post's own user id field
     * is filled from getCurrentUserId.
     */
    public static void modifyPhoto(long recordId, String name, long userId, Date photoTime, long addressId,
            String desc, ObjectCallback<ApiResult.PhotoModifyResult> callback) {
        ApiPost.PhotoModifyPost post = new ApiPost.PhotoModifyPost();
        post.setUserId(getCurrentUserId());
        post.setAlbumId(recordId);
        post.setAlbumName(name);
        post.setPicId(userId);
        post.setShotTime(photoTime);
        post.setAddressId(addressId);
        post.setDesc(desc);
        ApiRequests.postRequestWithResult(post, ApiEndpoint.MODIFY_PHOTO, callback);
    }

    /**
     * Issues the request and then calls await on the same SyncCallback, so this method returns
     * only after await does.
     */
    public static void checkPhotoExists(long id, String filename, List<String> samples,
            SyncCallback<ApiResult.PhotoCheckResult> callback) {
        sendPhotoCheck(id, filename, samples, callback);
        callback.await();
    }

    /**
     * The sample keys are copied one by one into a new list before being attached, so later
     * changes to samples do not reach the post.
     */
    private static void sendPhotoCheck(long id, String filename, List<String> samples,
            ObjectCallback<ApiResult.PhotoCheckResult> callback) {
        ApiPost.PhotoCheckPost post = new ApiPost.PhotoCheckPost();
        post.setAlbumId(id);
        post.setAlbumName(filename);
        post.setUserId(getCurrentUserId());
        List<String> list = new ArrayList<String>();
        for (String md5 : samples) {
            list.add(md5);
        }
        post.setPicKeyList(list);
        ApiRequests.postRequestWithResult(post, ApiEndpoint.CHECK_HAS_PHOTO, callback);
    }

    /**
     * True maps to open type 1 and false to 2. For example, album 7 with isOpen false is sent with
     * open type 2.
     */
    public static void setAlbumOpenType(long aid, String name, boolean isOpen,
            ObjectCallback<ApiResult.AlbumModifyResult> callback) {
        ApiPost.AlbumModifyPost post = new ApiPost.AlbumModifyPost();
        post.setAlbumId(aid);
        post.setAlbumName(name);
        post.setOpenType(isOpen ? 1 : 2);
        post.setUserId(getCurrentUserId());
        ApiRequests.postRequestWithResult(post, ApiEndpoint.MODIFY_ALBUM_OPEN, callback);
    }

    /**
     * fileSize, hasCapture and type are forwarded with the terminal id and an empty string as the
     * fifth argument; no user id is needed.
     */
    public static void updateAlbumFlag(long fileSize, boolean hasCapture, int type, ObjectCallback<Boolean> result) {
        ApiRequests.subscribeLivePicWeather(fileSize, getDeviceId(), hasCapture, type, "", result);
    }

    public static void rearrangeForEvent(GeoPoint2 coord, TaskCallback callback) {
        fetchUserId(new RearrangeEventCallback(coord, callback));
    }

    /**
     * Same send-then-await pattern as checkPhotoExists.
     */
    public static void publishPhoto(ApiPost.PublishPhotoPost post,
            SyncCallback<ApiResult.PublishPhotoResult> callback) {
        sendPublishPhoto(post, callback);
        callback.await();
    }

    /**
     * The upload name is a random UUID with its hyphens removed plus .jpg, i.e. 32 hex characters
     * followed by .jpg, so each publish gets a fresh name. The data uploaded is the post's own
     * stream.
     */
    private static void sendPublishPhoto(ApiPost.PublishPhotoPost post,
            ObjectCallback<ApiResult.PublishPhotoResult> callback) {
        post.setUserId(getCurrentUserId());
        String fileName = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        ApiRequests.uploadStreamWithResult(post, post.stream, FileNames.defaultFileName, fileName,
                ApiEndpoint.PUBLISH_PIC, callback);
    }

    /**
     * Same send-then-await pattern; unlike publishPhoto, the upload name is always photo.jpg.
     */
    public static void publishPicToCloud(ApiPost.publishPicToCloudPost post,
            SyncCallback<ApiResult.publishPicToCloudResult> callback) {
        sendPublishPicToCloud(post, callback);
        callback.await();
    }

    /**
     * Public, so it can also be called directly to send without waiting on a SyncCallback.
     */
    public static void sendPublishPicToCloud(ApiPost.publishPicToCloudPost post,
            ObjectCallback<ApiResult.publishPicToCloudResult> callback) {
        post.setUserId(getCurrentUserId());
        ApiRequests.uploadStreamWithResult(post, post.stream, FileNames.defaultFileName, "photo.jpg",
                ApiEndpoint.PUBLISH_TO_CLOUD, callback);
    }

    public static void syncUserSession(TaskCallback callback) {
        fetchUserId(new AppListUploadCallback(callback));
    }

    public static void fetchFlag(PairCallback<Boolean, Boolean> callback) {
        fetchUserId(new DeviceIdCallTask(callback));
    }

    /**
     * A non-empty stored name is posted to the callback right away. An empty or null name
     * (TextUtils.isEmpty covers both) triggers fetchDeviceSession instead, and its id is forwarded
     * to the same callback through StringForwardCallback.
     */
    public static void fetchUserId(ObjectCallback<String> callback) {
        String playerName = LvtuApplication.getInstance().getPlayer().getName();
        if (!TextUtils.isEmpty(playerName)) {
            callback.postSuccess(playerName);
        } else {
            fetchDeviceSession(new StringForwardCallback(callback));
        }
    }

    public static void uploadTravelPhoto(String address, int recordId, int photoCount, String groupName, Date date,
            long lng, String lat, float[] location, InputStream photoDetail, TaskCallback callback) {
        fetchUserId(new UploadSurroundTask(callback, address, photoCount, recordId, groupName, date, lng, lat,
                location, photoDetail));
    }

    public static void shareUpload(String northWestLat, int recordId, long creator, int version, InputStream cover,
            List<Integer> location, ObjectCallback<ApiResult.ShareResult> callback) {
        fetchUserId(new ThirdPartyShareTask(callback, northWestLat, version, recordId, creator, cover,
                location));
    }

    public static void queryAddressLocation(String southEastLat, int addressId, GeoPoint2 userId,
            PairCallback<Integer, Integer> callback) {
        fetchUserId(new GeoSearchTask(southEastLat, addressId, userId, callback));
    }

    public static void requestByType(String type, int userPlayerId, String locationId, TaskCallback callback) {
        fetchUserId(new PushInfoUploadCallback(callback, type, locationId, userPlayerId));
    }

    public static void requestAlbumAction(String id, long blur, String lat, TaskCallback callback) {
        fetchUserId(new BindTencentTask(callback, id, blur, lat));
    }

    /**
     * 腾讯登录
     */
    public static void loginTencent(String accessToken, long expireTime, String openId,
            ObjectCallback<ApiResult.LoginResult> callback) {
        // The login calls send their credentials directly and do not resolve a user id first.
        ApiPost.LoginPost post = new ApiPost.LoginPost();
        post.setAccessToken(accessToken);
        post.setExpireTime(expireTime);
        post.setOpenid(openId);
        ApiRequests.postRequestWithResult(post, ApiEndpoint.LOGIN_TENCENT, callback);
    }

    /**
     * The mail argument is sent as the mobile field.
     */
    public static void getActiveCode(String mail, TaskCallback callback) {
        ApiPost.GetActiveCodePost post = new ApiPost.GetActiveCodePost();
        post.setMobile(mail);
        ApiRequests.postRequest(post, ApiEndpoint.GET_ACTIVE_CODE, callback);
    }

    public static void fetchInstantList(String deviceId, ObjectCallback<List<CityInfo>> callback) {
        ApiRequests.getPicMagzinePerDayInfo(deviceId, getDeviceId(), callback);
    }

    /**
     * latitude is sent as the userId field and captureCity as the description. A null description
     * is sent as an empty string, and one longer than 1000 characters is cut to its first 1000;
     * for example, 1200 characters send characters 0 to 999. If building the JSON fails, the
     * wrapped exception is delivered and nothing is uploaded.
     */
    public static void uploadLivePic(String latitude, InputStream inputStream, String captureCity,
            NoOpTaskCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", latitude);
            if (captureCity == null) {
                captureCity = "";
            } else if (captureCity.length() > 1000) {
                captureCity = captureCity.substring(0, 1000);
            }
            json.put("description", captureCity);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.deliverResult(new com.renrelor.core.b.e(e));
            return;
        }
        ApiRequests.uploadJsonStream(json, inputStream, ApiEndpoint.UPLOAD_LIVEPIC, callback);
    }

    public static void fetchSuggestedAddresses(String version, String url, int recordId,
            ObjectCallback<ApiResult.getSuggestedAddressListResult> callback) {
        fetchUserId(new SuggestedAddressTask(callback, version, url, recordId));
    }

    /**
     * Forwards type and id to fetchUrl unchanged; neither a user id nor a terminal id is added.
     */
    public static void sendRequest(String type, String id, StringProgressCallback callback) {
        ApiRequests.fetchUrl(type, id, callback);
    }

    public static void requestPair(String xml, String type, TaskCallback callback) {
        fetchUserId(new BindWeiboTask(callback, xml, type));
    }

    /**
     * num is sent as the mobile and mail as the verification code.
     */
    public static void verifyActiveCode(String num, String mail,
            ObjectCallback<ApiResult.VerificationActiveCodeResult> callback) {
        ApiPost.VerificationActiveCodePost post = new ApiPost.VerificationActiveCodePost();
        post.setMobile(num);
        post.setVcode(mail);
        ApiRequests.postRequestWithResult(post, ApiEndpoint.ACTIVE_CODE, callback);
    }

    public static void accountLogin(String userName, String password, String macAddress,
            ObjectCallback<ApiResult.LoginResult> callback) {
        ApiPost.QunarLoginPost post = new ApiPost.QunarLoginPost();
        post.setAccount(userName);
        post.setPassword(password);
        // macAddress travels as the user MAC field next to the account and password.
        post.setUserMac(macAddress);
        ApiRequests.postRequestWithResult(post, ApiEndpoint.QUNAR_LOGON, callback);
    }

    public static void syncCollections(String captureCity, Map<String, Long> distribution,
            Collection<LocalPhoto> selected, Collection<String> unselected,
            PairCallback<Collection<City>, Collection<LocationAlbum>> cid) {
        fetchUserId(new MultiParamCallTask(captureCity, distribution, selected, unselected, cid));
    }

    /**
     * Uses CollectionUploadCallback, which uploads the location pairs with the resolved user id
     * and the terminal id.
     */
    public static void uploadLocations(Collection<Pair<String, Pair<String, Double>>> locations,
            TaskCallback callback) {
        fetchUserId(new CollectionUploadCallback(locations, callback));
    }

    public static void fetchWeather(List<PhotoShow> locations, ObjectCallback<ApiResult.WeatherResult> callback) {
        fetchUserId(new WeatherTask(callback, locations));
    }

    public static void syncPhotoKeys(List<String> md5List, Map<String, Long> result,
            DataCallback callback) {
        fetchUserId(new ResultUploadCallback(md5List, result, callback));
    }

    public static void requestWithFlags(boolean unionLogin, boolean isRegister, TaskCallback callback) {
        fetchUserId(new FlaggedDeviceIdCallTask(unionLogin, isRegister, callback));
    }

    /**
     * recordId is sent as the album id and the int as the main version. As in viewTravelAlbum,
     * both visit fields are the current user.
     */
    public static void viewTravelDetails(long recordId, int deviceId,
            ObjectCallback<ApiResult.ViewTravelDetailsResult> callback) {
        ApiPost.ViewTravelDetailsPost post = new ApiPost.ViewTravelDetailsPost();
        post.setAlbumId(recordId);
        post.setMainVersion(deviceId);
        post.setVisitUserId(getCurrentUserId());
        post.setVisitedUserId(getCurrentUserId());
        ApiRequests.postRequestWithResult(post, ApiEndpoint.GET_VIEW_TRAVEL_DETAIL_LIST, callback);
    }

    /**
     * DeviceBindCallback reports the resolved user id together with this device's terminal id.
     */
    public static void registerDevice(TaskCallback callback) {
        fetchUserId(new DeviceBindCallback(callback));
    }

    public static void fetchEventList(ObjectCallback<ApiResult.GetEventListResult> callback) {
        fetchUserId(new EventListTask(callback));
    }

    public static void fetchByKeyword(String userId, TaskCallback callback) {
        fetchUserId(new RegIdUploadCallback(callback, userId));
    }

    public static void searchCityByKeyword(final String keyWord,
            final ObjectCallback<ApiResult.GetCityListByKeyWordResult> callback) {
        fetchUserId(new CityListByKeywordTask(callback, keyWord));
    }

    public static void checkVersion(String id, String versionName, ObjectCallback<ApiResult.CheckVersionResult> callback) {
        // The channel and version name are the only fields set; no user id or terminal id is sent.
        final ApiPost.CheckVersionPost post = new ApiPost.CheckVersionPost();
        post.setChannelId(id);
        post.setVersionId(versionName);
        ApiRequests.postRequestWithResult(post, ApiEndpoint.CHECK_VERSION, callback);
    }

    public static void searchAddressByKeyword(final String keyWord, final String string, final String lng,
            final ObjectCallback<ApiResult.getAddressListByKeyWordResult> callback) {
        fetchUserId(new AddressKeywordTask(callback, string, lng, keyWord));
    }

    public static void fetchSurroundings(List<PhotoLocationShow> photoShows,
            ObjectCallback<ApiResult.SurroundResult> callback) {
        fetchUserId(new SurroundTask(callback, photoShows));
    }

    /**
     * True whenever the stored player is not enabled. Players stored through fetchUserId's
     * temporary-id path are created enabled.
     */
    public static boolean isLoggedOut() {
        Player player = LvtuApplication.getInstance().getPlayer();
        return !player.isEnabled();
    }

    /**
     * The terminal id from the application is the device identifier sent by calls here that need
     * no user id.
     */
    public static String getDeviceId() {
        return LvtuApplication.getInstance().getTerminalId();
    }

    public static void getCloudPic(long recordId, int timestamp,
            ObjectCallback<GetCloudPicResponse> callback) {
        fetchUserId(new DeviceIdTimedCallTask(callback, recordId, timestamp));
    }

    public static void fetchDeviceStatus(TaskCallback callback) {
        ApiRequests.clearArrangeInfo(getDeviceId(), callback);
    }

    /**
     * Requests a temporary user id for this device. PlayerLoginCallback stores it as an enabled
     * player before the given callback receives the name.
     */
    public static void fetchDeviceSession(ObjectCallback<String> callback) {
        ApiRequests.getTmpUserId(getDeviceId(), new PlayerLoginCallback(callback));
    }

    public static void searchDestinationByKeyword(final String keyWord,
            final ObjectCallback<ApiResult.DestinationKeyWordResult> callback) {
        final ObjectCallback<String> userCallback = new DestinationKeywordTask(callback, keyWord);
        fetchUserId(userCallback);
    }

    public static void loginWeibo(String accessToken, String uid, ObjectCallback<ApiResult.LoginResult> callback) {
        ApiPost.LoginPost post = new ApiPost.LoginPost();
        post.setAccessToken(accessToken);
        post.setUid(uid);
        ApiRequests.postRequestWithResult(post, ApiEndpoint.LOGIN_WEIBO, callback);
    }

    /**
     * Each album is sent as an id-version pair, with a null status sent as version 0. For example,
     * albums (3, status 2) and (5, null) send [(3, 2), (5, 0)].
     */
    public static void getTravelAlbums(List<TravelAlbum> fins, ObjectCallback<ApiResult.TravelAlbumResult> callback) {
        ApiPost.TravelAlbumPost post = new ApiPost.TravelAlbumPost();
        post.setVisitedUserId(getCurrentUserId());
        post.setVisitUserId(getCurrentUserId());
        post.setIdVersionList(new ArrayList<ApiPost.TravelVersion>());
        for (TravelAlbum fin : fins) {
            post.getIdVersionList()
                    .add(new ApiPost.TravelVersion(fin.getId(), fin.getStatus() == null ? 0 : fin.getStatus()));
        }
        ApiRequests.postRequestWithResult(post, ApiEndpoint.GET_TRAVEL_LIST, callback);
    }

    /**
     * All four placeholder getters return -1. They fill the last four arguments of both
     * subscribeCancelPicMagzine calls.
     */
    public static String getUnsetParamA() {
        return "-1";
    }

    public static void requestUserCheck(TaskCallback callback) {
        fetchUserId(new SystemCheckTask(callback));
    }

    /**
     * On success, LivingCityResultCallback stores the returned city id on the player before this
     * callback is told.
     */
    public static void fetchLivingCity(ObjectCallback<ApiResult.GetLivingCityResult> callback) {
        fetchUserId(new LivingCityFetchCallback(callback));
    }

    /**
     * Like getTravelAlbums, but the version is the photo's width, with a null width sent as 0.
     */
    public static void getTravelPhotos(List<? extends TravelPhoto2> ers,
            ObjectCallback<ApiResult.TravelPhotoResult> callback) {
        ApiPost.TravelPhotoPost post = new ApiPost.TravelPhotoPost();
        post.setVisitedUserId(getCurrentUserId());
        post.setVisitUserId(getCurrentUserId());
        post.setIdVersionList(new ArrayList<ApiPost.TravelVersion>());
        for (TravelPhoto2 fin : ers) {
            post.getIdVersionList()
                    .add(new ApiPost.TravelVersion(fin.getId(), fin.getWidth() == null ? 0 : fin.getWidth()));
        }
        ApiRequests.postRequestWithResult(post, ApiEndpoint.GET_TRAVEL_DETAIL_LIST, callback);
    }

    private static String getUnsetParamB() {
        return "-1";
    }

    public static void syncDeviceWithDefaults(TaskCallback callback) {
        ApiRequests.subscribeCancelPicMagzine(getDeviceId(), false, 0, getUnsetParamD(), getUnsetParamC(),
                getUnsetParamB(), getUnsetParamA(), callback);
    }

    /**
     * UserIdDelegateCallback sends the user id and terminal id through getAd, and that call's
     * result goes to this callback.
     */
    public static void fetchCityModels(ObjectCallback<List<MediaRecord>> callback) {
        fetchUserId(new UserIdDelegateCallback(callback));
    }

    private static String getUnsetParamC() {
        return "-1";
    }

    public static void requestLogout(TaskCallback callback) {
        fetchUserId(new DeviceIdBoundCallTask(callback));
    }

    /**
     * UserInfoCallback asks for user info with the resolved id as both visitor and visited.
     */
    public static void fetchCurrentUserInfo(ObjectCallback<ApiResult.CurrentUserInfoResult> callback) {
        fetchUserId(new UserInfoCallback(callback));
    }

    private static String getUnsetParamD() {
        return "-1";
    }

    public static void fetchBindList(ObjectCallback<ApiResult.BindListResult> callback) {
        fetchUserId(new BindListCallback(callback));
    }

    public static void fetchMessageCount(ObjectCallback<ApiResult.MessageCountResult> callback) {
        fetchUserId(new MessageCountTask(callback));
    }

    /**
     * Needs only the terminal id, so no user id is looked up.
     */
    public static void checkLoginState(ObjectCallback<Boolean> callback) {
        ApiRequests.getSubscribeInfo(getDeviceId(), callback);
    }

    public static void checkSessionValid(ObjectCallback<Boolean> callback) {
        fetchUserId(new DeviceIdRequestTask(callback));
    }

    public static void checkUpgrade(ObjectCallback<ApiResult.UpgradeCheckResult> callback) {
        fetchUserId(new UpgradeTask(callback));
    }

    public static void fetchCityListDefault(final ObjectCallback<ApiResult.GetCityListResult> callback) {
        fetchUserId(new CityListTask(callback));
    }

    public static void fetchLivePicWeather(ObjectCallback<List<LivePicWeather>> callback) {
        ApiRequests.getLivePicWeather(getDeviceId(), callback);
    }

}
