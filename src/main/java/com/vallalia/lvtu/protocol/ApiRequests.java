/*
 * Builds the app's outgoing server requests and hands each one to ProtocolClient.send, paired with
 * a response handler that later reports to the caller's callback. Most methods build a
 * protobuf-style request and wrap it with ProtoHelper.buildRequest, which takes a numeric command
 * code and the device id. The wrapped request is then gzip-posted to a relative path. The other
 * methods post form fields, JSON or a multipart stream to an Endpoint's path, or issue a plain GET
 * to download a file. Every method returns once the request is handed off, and results arrive only
 * through the handler.
 */
package com.vallalia.lvtu.protocol;

import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.vallalia.lvtu.api.response.JsonResponseParser;
import com.vallalia.lvtu.common.FileNames;
import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.instant.CityInfo;
import com.vallalia.lvtu.instant.IndexHolder;
import com.vallalia.lvtu.instant.InstantData;
import com.vallalia.lvtu.model.DynamicFeed;
import com.vallalia.lvtu.model.GeoPoint2;
import com.vallalia.lvtu.model.LocalPhoto;
import com.vallalia.lvtu.model.LvtuJsonResult;
import com.vallalia.lvtu.model.MediaRecord;
import com.vallalia.lvtu.model.Transferable;
import com.vallalia.lvtu.model.TripInfo;
import com.vallalia.lvtu.protobean.ProtoHelper;
import com.vallalia.lvtu.protobean.ad.GetAdRequest;
import com.vallalia.lvtu.protobean.feed.CommentOrPraiseRemindRequest;
import com.vallalia.lvtu.protobean.feed.FeedRequest;
import com.vallalia.lvtu.protobean.feed.GetCommentOrPraiseRemindInfoRequest;
import com.vallalia.lvtu.protobean.feed.GetPicMagzinePerDayInfoRequest;
import com.vallalia.lvtu.protobean.feed.GetSubscribeInfoRequest;
import com.vallalia.lvtu.protobean.feed.MessageInfoRequest;
import com.vallalia.lvtu.protobean.feed.SubscribeRequest;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventRequest;
import com.vallalia.lvtu.protobean.poi.ArrangeForEventRequestItem;
import com.vallalia.lvtu.protobean.poi.BatchLocatePOIRequest;
import com.vallalia.lvtu.protobean.poi.ClearArrangeInfoOnDeviceRequest;
import com.vallalia.lvtu.protobean.poi.GetPositionRequest;
import com.vallalia.lvtu.protobean.poi.UploadImgDirectionRequest;
import com.vallalia.lvtu.protobean.poi.UploadImgDirectionRequestItem;
import com.vallalia.lvtu.protobean.record.DeleteCloudPicRequest;
import com.vallalia.lvtu.protobean.record.DeleteCloudPicResponse;
import com.vallalia.lvtu.protobean.record.GetCloudPicRequest;
import com.vallalia.lvtu.protobean.record.GetCloudPicResponse;
import com.vallalia.lvtu.protobean.record.ShareStorageRequest;
import com.vallalia.lvtu.protobean.record.ShareStorageResponse;
import com.vallalia.lvtu.protobean.statistic.StatisticInfo;
import com.vallalia.lvtu.protobean.statistic.StatisticRequest;
import com.vallalia.lvtu.protobean.travel.BatchLocatePoiRequest;
import com.vallalia.lvtu.protobean.travel.LocateInfo;
import com.vallalia.lvtu.protobean.user.GetTmpUserIdByDeviceIdRequest;
import com.vallalia.lvtu.protobean.user.ReportDeviceLoginUserIdRequest;
import com.vallalia.lvtu.protobean.weather.GetLivePicWeatherRequest;
import com.vallalia.lvtu.protobean.weather.LivePicWeather;
import com.vallalia.lvtu.protobean.weather.LivePicWeatherSubscribeRequest;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.exception.ServerException;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

class ApiRequests {
    /**
     * Each IndexHolder in indexMap becomes one StatisticInfo tagged with platformCode: its first
     * value is the editor, its second becomes the module string, and its third is the count. An
     * empty map still sends a request with an empty statistic list.
     */
    public static void reportStatistic(int platformCode, int editorCode, SparseArray<IndexHolder> indexMap,
            final String deviceId, final TaskCallback callback) {
        List<StatisticInfo> protoIndexes = new ArrayList<StatisticInfo>();
        // The map is walked by position, and each holder is read back through its key from keyAt.
        for (int i = 0; i < indexMap.size(); i++) {
            final int key = indexMap.keyAt(i);
            IndexHolder index = indexMap.get(key);
            StatisticInfo.Builder statBuilder = new StatisticInfo.Builder();
            StatisticInfo stat = statBuilder.platform(Integer.valueOf(platformCode))
                    .editor(Integer.valueOf(index.getFirst())).module(Integer.toString(index.getSecond()))
                    .count(Integer.valueOf(index.getThird())).build();
            protoIndexes.add(stat);
        }

        // Command code 216 goes to the gzip post; VoidResponseHandler4 carries only success or
        // failure to the callback.
        HttpPost statPost = LvtuHttpHelper.buildGzipPost("travel/reportStatistic.htm", ProtoHelper.buildRequest(
                216, deviceId, new StatisticRequest.Builder().deviceId(deviceId)
                        .statisticInfo(protoIndexes).build()));
        ProtocolClient.send(statPost, new VoidResponseHandler4(callback));
    }

    /**
     * Fetches the picture feed from the time cursor next at the requested width under command 201;
     * FeedResponseHandler delivers the result as InstantData.
     */
    public static void fetchFeedPicPerMinutes(long next, int expectedWidth, String deviceId,
            final ObjectCallback<InstantData> callback) {
        HttpPost picInfoPost = LvtuHttpHelper.buildGzipPost("feed/getFeedPicPerMinutes.htm", ProtoHelper
                .buildRequest(201, deviceId,
                        new FeedRequest.Builder().time(Long.valueOf(next))
                                .expectWidth(Integer.valueOf(expectedWidth)).build()));
        ProtocolClient.send(picInfoPost, new FeedResponseHandler(callback));
    }

    /**
     * open is sent as enabled 1 and closing as 2, under command 218. The new Handler binds to the
     * calling thread's Looper, so this must be called on a thread that has one.
     */
    public static void subscribeLivePicWeather(long cityId, String deviceId, boolean open, int scene, String lettvId,
            final ObjectCallback<Boolean> callback) {
        HttpPost lpwPost = LvtuHttpHelper.buildGzipPost(
                "feed/subscribeOrCancelLivePicWeather.htm",
                ProtoHelper.buildRequest(218,
                        deviceId, new LivePicWeatherSubscribeRequest.Builder().cityId(Long.valueOf(cityId))
                                .deviceId(deviceId).enabled(Integer.valueOf(open ? 1 : 2))
                                .type(Integer.valueOf(scene)).userId(lettvId).build()));
        ProtocolClient.send(lpwPost, new LivePicSubscribeHandler(new Handler(), callback));
    }

    /**
     * Form-encodes the request's fields onto the endpoint path. Encoding and I/O errors raised
     * while building the post reach the callback as ProcessException, so this method itself never
     * throws them.
     */
    public static void postRequest(Transferable request, Endpoint endpoint, final TaskCallback callback) {
        try {
            HttpPost post = LvtuHttpHelper.buildFormPost(endpoint.getPath(), request);
            ProtocolClient.send(post, new BodyResponseHandler1(callback));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        } catch (IOException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        }
    }

    /**
     * Works like postRequest, but JsonResponseHandler parses the body into the endpoint's result
     * class before delivery.
     */
    public static <T extends LvtuJsonResult> void postRequestWithResult(Transferable request, Endpoint endpoint,
            final ObjectCallback<T> callback) {
        try {
            HttpPost post = LvtuHttpHelper.buildFormPost(endpoint.getPath(), request);
            ProtocolClient.send(post, new JsonResponseHandler(callback, endpoint));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        } catch (IOException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        }
    }

    /**
     * Sends the request fields together with fileStream as a multipart post under the given part
     * and name. Besides encoding and I/O errors, a ServerException raised while building is also
     * passed to the callback as ProcessException.
     */
    public static <T extends LvtuJsonResult> void uploadStream(Transferable request, InputStream fileStream, String part,
            String name, Endpoint endpoint, final TaskCallback callback) {
        try {
            HttpPost post = LvtuHttpHelper.buildFormStreamPost(endpoint.getPath(), request, fileStream, part, name);
            ProtocolClient.send(post, new ListenerResponseHandler(callback));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        } catch (IOException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        } catch (ServerException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        }
    }

    /**
     * Works like uploadStream, but ConfiguredResponseHandler uses the endpoint to shape the typed
     * result.
     */
    public static <T extends LvtuJsonResult> void uploadStreamWithResult(Transferable request, InputStream fileStream,
            String part, String name, Endpoint endpoint, final ObjectCallback<T> callback) {
        try {
            HttpPost post = LvtuHttpHelper.buildFormStreamPost(endpoint.getPath(), request, fileStream, part, name);
            ProtocolClient.send(post, new ConfiguredResponseHandler(callback, endpoint));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        } catch (IOException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        } catch (ServerException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        }

    }

    /**
     * Asks the server to resolve a longitude and latitude pair into an address under command 118,
     * and PositionHandler delivers it as a String.
     */
    public static void fetchCoordinatesAddress(String userId, double longitude, double latitude, int dataType,
            String deviceId, final ObjectCallback<String> callback) {
        HttpPost posPost = LvtuHttpHelper.buildGzipPost("addressN/getPosition.htm",
                ProtoHelper.buildRequest(118, deviceId,
                        new GetPositionRequest.Builder().userId(userId).longitude(Double.valueOf(longitude))
                                .latitude(Double.valueOf(latitude)).dataType(Integer.valueOf(dataType)).build()));
        ProtocolClient.send(posPost, new PositionHandler(callback));
    }

    /**
     * The request always carries exactly one LocateInfo, with key 0, so any answer refers to that
     * single point.
     */
    public static void batchLocatePoi(String deviceId, double lat, double lng, final ObjectCallback<TripInfo> callback) {
        LocateInfo.Builder locateBuilder = new LocateInfo.Builder();
        LocateInfo data = locateBuilder.lat(lat).lng(lng).key(Integer.valueOf(0)).build();
        List<LocateInfo> datas = new ArrayList<LocateInfo>();
        datas.add(data);
        HttpPost locatePost = LvtuHttpHelper.buildGzipPost("travel/batchLocatePoi.htm", ProtoHelper.buildRequest(
                215, deviceId, new BatchLocatePoiRequest.Builder().deviceId(deviceId)
                        .locateInfo(datas).build()));
        ProtocolClient.send(locatePost, new PoiMatchHandler(callback));
    }

    /**
     * The same JSONObject is both the post body and the parser's request data. lastItemTimeMs is
     * only added when lastMessage is above 0, so 0 or a negative value sends no cursor. JSON and
     * encoding errors are thrown to the caller instead of reaching the callback.
     */
    public static void getMessageInfoList(String lettvId, int count, long lastMessage,
            final ObjectCallback<DynamicFeed> callback) throws JSONException, UnsupportedEncodingException {
        JSONObject data = new JSONObject();
        data.put("userId", lettvId);
        data.put("num", count);
        if (lastMessage > 0) {
            data.put("lastItemTimeMs", lastMessage);
        }
        JsonResponseParser parser = new JsonResponseParser(null, data, null, null);
        HttpPost msgPost = LvtuHttpHelper.buildJsonPost("usercenterN/getMessageInfoListAndroid.htm", data);
        ProtocolClient.send(msgPost, new StatusJsonHandler(parser, callback));
    }

    /**
     * Command code 122; the request carries only the device id.
     */
    public static void clearArrangeInfo(String deviceId, final TaskCallback callback) {
        HttpPost cleanPost = LvtuHttpHelper.buildGzipPost("addressN/clearArrangeInfoOnDevice.htm", ProtoHelper
                .buildRequest(122, deviceId,
                        new ClearArrangeInfoOnDeviceRequest.Builder().deviceId(deviceId).build()));
        ProtocolClient.send(cleanPost, new VoidResponseHandler2(callback));
    }

    /**
     * Command code 114. The device id is handed to DeviceTmpIdHandler as well as sent, so the
     * handler can use it alongside the returned id.
     */
    public static void getTmpUserId(String deviceId, final ObjectCallback<String> callback) {
        HttpPost loginPost = LvtuHttpHelper.buildGzipPost("userN/getTmpUserIdByDeviceId.htm", ProtoHelper
                .buildRequest(114, deviceId,
                        new GetTmpUserIdByDeviceIdRequest.Builder().deviceId(deviceId).build()));
        ProtocolClient.send(loginPost, new DeviceTmpIdHandler(callback, deviceId));
    }

    /**
     * optSize is cast to int before sending, so only values up to Integer.MAX_VALUE pass
     * unchanged: for example, 3,000,000,000 becomes -1,294,967,296. optAccumulativeSize keeps its
     * full long range.
     */
    public static void shareStorage(String userId, String deviceId, int optPhotoCount, long optSize,
            long optAccumulativeSize, List<Integer> shareTo,
            final TripleCallback<Integer, String, ShareStorageResponse> callback) {
        ShareStorageRequest request = new ShareStorageRequest.Builder().userId(userId)
                .optPhotoCount(Integer.valueOf(optPhotoCount)).optSize(Integer.valueOf((int) optSize))
                .optAccumulativeSize(Long.valueOf(optAccumulativeSize)).shareTo(shareTo).build();

        // Unlike the other paths in this class, this one begins with a slash; it is sent under
        // command 117.
        HttpPost shareStoragePost = LvtuHttpHelper.buildGzipPost("/common/shareStorageOptimization.htm", ProtoHelper
                .buildRequest(117, deviceId, request));
        ProtocolClient.send(shareStoragePost, new ShareStorageHandler(callback));
    }

    /**
     * time and count page through the user's cloud pictures under command 112.
     */
    public static void getCloudPicList(String lettvId, String deviceId, long time, int count,
            final ObjectCallback<GetCloudPicResponse> callback) {
        HttpPost picListPost = LvtuHttpHelper.buildGzipPost("picN/getCloudPicList.htm", ProtoHelper.buildRequest(
                112, deviceId, new GetCloudPicRequest.Builder().userId(lettvId)
                        .time(Long.valueOf(time)).num(Integer.valueOf(count)).build()));
        ProtocolClient.send(picListPost, new CloudPicHandler(callback));
    }

    /**
     * Removes one cloud picture by id under command 113. DeleteCloudPicHandler posts a status
     * code, a message and the parsed response together.
     */
    public static void deleteCloudPic(String lettvId, String deviceId, long cloudPicId,
            final TripleCallback<Integer, String, DeleteCloudPicResponse> callback) {
        HttpPost deletePost = LvtuHttpHelper.buildGzipPost("picN/deleteCloudPic.htm", ProtoHelper.buildRequest(
                113, deviceId,
                new DeleteCloudPicRequest.Builder().userId(lettvId).cloudPicId(Long.valueOf(cloudPicId)).build()));
        ProtocolClient.send(deletePost, new DeleteCloudPicHandler(callback));
    }

    /**
     * A plain GET on the full url with no protobuf wrapping. FileDownloadHandler writes the body
     * to destination and reports progress through the callback.
     */
    public static void fetchUrl(String url, String destination, StringProgressCallback progressCallback) {
        HttpGet request = new HttpGet(url);
        ProtocolClient.send(request, new FileDownloadHandler(progressCallback, destination));
    }

    /**
     * Logs the device id and user id under the ProtocolApi tag, then sends them under command 115.
     */
    public static void reportDeviceLoginUserId(String userId, String deviceId, final TaskCallback callback) {
        HttpPost loginPost = LvtuHttpHelper.buildGzipPost("userN/reportDeviceLoginUserId.htm", ProtoHelper
                .buildRequest(115, deviceId,
                        new ReportDeviceLoginUserIdRequest.Builder().userId(userId).deviceId(deviceId).build()));
        Log.d(ProtocolApi.class.getSimpleName(), "Report deviceID:" + deviceId + " tmpID:" + userId);
        ProtocolClient.send(loginPost, new VoidResponseHandler3(callback));
    }

    /**
     * Command code 210. CommentPraiseHandler answers through a pair of booleans.
     */
    public static void getCommentOrPraiseRemindInfo(String lettvId, String deviceId,
            final PairCallback<Boolean, Boolean> callback) {
        HttpPost commentPost = LvtuHttpHelper.buildGzipPost("feed/getCommentOrPraiseRemindInfo.htm", ProtoHelper
                .buildRequest(210, deviceId,
                        new GetCommentOrPraiseRemindInfoRequest.Builder().userId(lettvId).build()));
        ProtocolClient.send(commentPost, new CommentPraiseHandler(callback));
    }

    /**
     * Command code 111. GetAdHandler turns the reply into a list of MediaRecord.
     */
    public static void getAd(String lettvId, String deviceId, final ObjectCallback<List<MediaRecord>> callback) {
        HttpPost adPost = LvtuHttpHelper.buildGzipPost("common/getAd.htm", ProtoHelper.buildRequest(
                111, deviceId,
                new GetAdRequest.Builder().userId(lettvId).build()));
        ProtocolClient.send(adPost, new GetAdHandler(callback));
    }

    /**
     * Sends the closing message of an arrange batch: isEnd is 1 and batchSum gives the batch
     * total. Building errors are thrown to the caller.
     */
    public static void arrangeForEvent(String userId, String batchNo, String deviceId, int batchSum,
            GeoPoint2 point, final PairCallback<Integer, Integer> callback)
            throws com.renrelor.core.b.d, IOException, JSONException {
        ArrangeForEventRequest.Builder requestBuilder = new ArrangeForEventRequest.Builder();
        requestBuilder.userId(userId);
        requestBuilder.deviceId(deviceId);
        requestBuilder.batchNo(batchNo);
        requestBuilder.isEnd(Integer.valueOf(1));
        requestBuilder.batchSum(Integer.valueOf(batchSum));
        // When point is null, no coordinates and no dataType are sent.
        if (point != null) {
            requestBuilder.latitude(point.longitude);
            requestBuilder.longitude(point.latitude);
            requestBuilder.dataType(Integer.valueOf(1));
        }
        ArrangeForEventRequest request = requestBuilder.build();
        HttpPost arrangePost = LvtuHttpHelper.buildGzipPost("addressN/arrangeForEvent.htm",
                ProtoHelper.buildRequest(101, deviceId, request));
        ProtocolClient.send(arrangePost, new EventOrderHandler(callback));
    }

    /**
     * Sends one batch of photos, marked isEnd 2, under command 101. items and keyIds go to
     * PhotoArrangeHandler so the reply can be matched back to the photos.
     */
    public static void arrangeForEventWithItems(String userId, String batchNo, String deviceId,
            Map<String, Long> keyIds, Collection<LocalPhoto> items, Collection<String> album,
            final PairCallback<Collection<City>, Collection<LocationAlbum>> callback)
            throws com.renrelor.core.b.d, IOException, JSONException {
        List<ArrangeForEventRequestItem> requestItems = new ArrayList<ArrangeForEventRequestItem>();
        for (LocalPhoto item : items) {
            ArrangeForEventRequestItem.Builder builder = new ArrangeForEventRequestItem.Builder();
            // Each photo is keyed by its file path.
            builder.key(item.path);
            // Coordinates are sent only when the photo has a non-empty coords array. getY supplies
            // the longitude and getX the latitude.
            if (item.coords != null && item.coords.length > 0) {
                builder.longitude((double) item.getY());
                builder.latitude((double) item.getX());
                builder.dataType(Integer.valueOf(1));
            }
            builder.shotTimeMs(item.dateTaken);
            requestItems.add(builder.build());
        }
        List<String> passthroughData = new ArrayList<String>();
        // A null album is sent as an empty deleteKey list.
        if (album != null) {
            for (String data : album) {
                passthroughData.add(data);
            }
        }
        // dataType 1 is set on the whole request even when no item carries coordinates.
        ArrangeForEventRequest request = new ArrangeForEventRequest.Builder().userId(userId).deviceId(deviceId)
                .batchNo(batchNo).dataType(Integer.valueOf(1)).isEnd(Integer.valueOf(2)).geo(requestItems)
                .deleteKey(passthroughData).build();
        HttpPost arrangePost = LvtuHttpHelper.buildGzipPost("addressN/arrangeForEvent.htm",
                ProtoHelper.buildRequest(101, deviceId, request));
        ProtocolClient.send(arrangePost, new PhotoArrangeHandler(callback, items, keyIds));
    }

    /**
     * Each entry maps an image key to a pair of direction reference and direction value.
     */
    public static void uploadImgDirection(String userId, String deviceId,
            Collection<Pair<String, Pair<String, Double>>> directions, final TaskCallback callback) {
        List<UploadImgDirectionRequestItem> requestItems = new ArrayList<UploadImgDirectionRequestItem>();
        for (Pair<String, Pair<String, Double>> item : directions) {
            // Entries without a direction pair are left out. A kept pair's Double must not be
            // null, because it is unboxed below.
            if (item.second != null) {
                UploadImgDirectionRequestItem.Builder builder = new UploadImgDirectionRequestItem.Builder();
                builder.key(item.first);
                builder.imgDirection(Double.valueOf((item.second.second).doubleValue()));
                builder.imgDirectionRef(item.second.first);
                requestItems.add(builder.build());
            }
        }
        HttpPost directionPost = LvtuHttpHelper.buildGzipPost("addressN/uploadImgDirection.htm",
                ProtoHelper.buildRequest(119, deviceId,
                        new UploadImgDirectionRequest.Builder().userId(userId).deviceId(deviceId)
                                .directions(requestItems).build()));
        // Command code 119. VoidResponseHandler1 carries only success or failure to the callback.
        ProtocolClient.send(directionPost, new VoidResponseHandler1(callback));
    }

    /**
     * Sent under command 101, the same code the arrange requests use. keys and keyIds go to
     * BatchLocateHandler so the located results can be tied back to the ids.
     */
    public static void batchLocatePOI(String userId, String deviceId, List<String> keys, Map<String, Long> keyIds,
            DataCallback callback) {
        HttpPost locatePost = LvtuHttpHelper.buildGzipPost("addressN/batchLocatePOI.htm", ProtoHelper.buildRequest(
                101, deviceId, new BatchLocatePOIRequest.Builder().userId(userId)
                        .deviceId(deviceId).keys(keys).build()));
        ProtocolClient.send(locatePost, new BatchLocateHandler(callback, keys, keyIds));
    }

    /**
     * Each flag is sent as 1 for true and 2 for false, under command 208.
     */
    public static void commentOrPraiseRemind(String userId, String deviceId, boolean isComment, boolean isPraise,
            final TaskCallback callback) {
        HttpPost commentPost = LvtuHttpHelper.buildGzipPost("feed/commentOrPraiseRemind.htm", ProtoHelper
                .buildRequest(208, deviceId,
                        new CommentOrPraiseRemindRequest.Builder().userId(userId)
                                .commentStatus(Integer.valueOf(isComment ? 1 : 2))
                                .praiseStatus(Integer.valueOf(isPraise ? 1 : 2)).build()));
        ProtocolClient.send(commentPost, new VoidResponseHandler7(callback));
    }

    /**
     * subOrCancel is sent as type 2 when true and type 1 when false. cancelReason is sent in both
     * cases, under command 207.
     */
    public static void subscribeCancelPicMagzine(String deviceId, boolean subOrCancel, int cancelReason, String qgid,
            String qpid, String quid, String qvid, final TaskCallback callback) {
        HttpPost subscribePost = LvtuHttpHelper.buildGzipPost("feed/subscribeOrCancerPicMagzine.htm", ProtoHelper
                .buildRequest(207, deviceId,
                        new SubscribeRequest.Builder().deviceId(deviceId).cancerReason(Integer.valueOf(cancelReason))
                                .type(Integer.valueOf(subOrCancel ? 2 : 1)).qgid(qgid)
                                .qpid(qpid).quid(quid).qvid(qvid).build()));
        ProtocolClient.send(subscribePost, new VoidResponseHandler6(callback));
    }

    /**
     * Posts the JSON object as the body. Only an encoding error can come from building it, and
     * that reaches the callback.
     */
    public static void postJson(JSONObject request, Endpoint endpoint, final TaskCallback callback) {
        try {
            HttpPost post = LvtuHttpHelper.buildJsonPost(endpoint.getPath(), request);
            ProtocolClient.send(post, new BodyResponseHandler3(callback));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        }
    }

    /**
     * Works like postJson, but BodyConfigHandler uses the endpoint to build the typed result.
     */
    public static <T extends LvtuJsonResult> void postJsonWithResult(JSONObject request, Endpoint endpoint,
            final ObjectCallback<T> callback) {
        try {
            HttpPost post = LvtuHttpHelper.buildJsonPost(endpoint.getPath(), request);
            ProtocolClient.send(post, new BodyConfigHandler(callback, endpoint));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        }
    }

    /**
     * Uses FileNames.defaultFileName for both the content type and the transfer encoding
     * arguments.
     */
    public static void uploadJsonStream(JSONObject request, InputStream fileStream, Endpoint endpoint,
            final TaskCallback callback) {
        ApiRequests.uploadJsonStreamWithParts(request, fileStream, FileNames.defaultFileName,
                FileNames.defaultFileName, endpoint, callback);
    }

    /**
     * Only a ServerException from building the multipart post is caught, and it is passed on as
     * ProcessException.
     */
    public static void uploadJsonStreamWithParts(JSONObject request, InputStream fileStream, String contentTypes,
            String transferEncoding, Endpoint endpoint, final TaskCallback callback) {
        try {
            HttpPost post = LvtuHttpHelper.buildJsonStreamPost(endpoint.getPath(), request, fileStream, contentTypes,
                    transferEncoding);
            ProtocolClient.send(post, new BodyResponseHandler2(callback));
        } catch (ServerException e) {
            e.printStackTrace();
            callback.deliverResult(new ProcessException(e));
        }
    }

    /**
     * Command code 209. SubscribeHandler answers with a Boolean.
     */
    public static void getSubscribeInfo(String deviceId, final ObjectCallback<Boolean> callback) {
        HttpPost subscribePost = LvtuHttpHelper.buildGzipPost("feed/getSubscribeInfo.htm", ProtoHelper.buildRequest(
                209, deviceId, new GetSubscribeInfoRequest.Builder().deviceId(deviceId)
                        .build()));
        ProtocolClient.send(subscribePost, new SubscribeHandler(callback));
    }

    /**
     * messageStatus is always set to 1, under command 214.
     */
    public static void setMessageInfo(String userId, String deviceId, final TaskCallback callback) {
        HttpPost messagePost = LvtuHttpHelper.buildGzipPost("feed/setMessageInfo.htm", ProtoHelper.buildRequest(
                214, deviceId, new MessageInfoRequest.Builder().userId(userId)
                        .messageStatus(Integer.valueOf(1)).build()));
        ProtocolClient.send(messagePost, new VoidResponseHandler5(callback));
    }

    /**
     * Uses the same request type as setMessageInfo but without a status, under command 213.
     */
    public static void getMessageInfo(String userId, String deviceId, final ObjectCallback<Boolean> callback) {
        HttpPost messagePost = LvtuHttpHelper.buildGzipPost("feed/getMessageInfo.htm", ProtoHelper.buildRequest(
                213, deviceId, new MessageInfoRequest.Builder().userId(userId)
                        .build()));
        ProtocolClient.send(messagePost, new MessageStatusHandler(callback));
    }

    /**
     * Command code 217. As in subscribeLivePicWeather, the new Handler needs the calling thread to
     * have a Looper.
     */
    public static void getLivePicWeather(String deviceId, final ObjectCallback<List<LivePicWeather>> callback) {
        HttpPost lpwPost = LvtuHttpHelper.buildGzipPost("feed/getLivePicWeather.htm", ProtoHelper.buildRequest(
                217, deviceId, new GetLivePicWeatherRequest.Builder().deviceId(
                        deviceId).build()));
        ProtocolClient.send(lpwPost, new LivePicWeatherHandler(new Handler(), callback));
    }

    /**
     * Asks for the picture magazine of the given date string under command 211. PicMagazineHandler
     * delivers it as a list of CityInfo.
     */
    public static void getPicMagzinePerDayInfo(String date, final String deviceId,
            final ObjectCallback<List<CityInfo>> callback) {
        HttpPost picPost = LvtuHttpHelper.buildGzipPost("feed/getPicMagzinePerDayInfo.htm", ProtoHelper.buildRequest(
                211, deviceId, new GetPicMagzinePerDayInfoRequest.Builder()
                        .date(date).build()));
        ProtocolClient.send(picPost, new PicMagazineHandler(callback));
    }
}
