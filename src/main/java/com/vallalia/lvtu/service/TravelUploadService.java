/*
 * Uploads one batch of travel photos, one photo per step, where the batch is the set of photo rows
 * queried by their Path property against the mission title. The overridden hooks share one
 * UploadTaskState: ready=true means no pending photo is left and the batch's end request is due,
 * otherwise result holds the photo to send and stream its bytes. upload opens a compressed or
 * original image stream, process posts it with end=2 or closes the batch with end=1, and
 * onTaskDone marks the sent photo with TYPE_NONE so currentTask and nextTask skip it. A successful
 * end request lets handlePublishResult rewrite local photo and album rows with server ids and
 * start follow-up album requests.
 */
package com.vallalia.lvtu.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Travel;
import com.vallalia.lvtu.dao.TravelPhoto2;
import com.vallalia.lvtu.dao.TravelPhotoDao;
import com.vallalia.lvtu.dao.TravelSession;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.model.UploadMission;
import com.vallalia.lvtu.photograph.ExifHelper;
import com.vallalia.lvtu.protocol.ApiPost;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ApiResult.PublishPhotoResult.ItemResult;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.SyncCallback;
import com.vallalia.lvtu.utils.MediaUtils;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.ImageInfo;
import com.renrelor.core.utils.ImageInfoReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TravelUploadService extends BaseUploadService<TravelPhoto> {
    private static final String TAG = "TravelUploadService";
    int pendingCount = 0;
    /**
     * Album logic from the application's sync manager, set in onCreate; used for album visibility,
     * follow-up photo uploads and failure events.
     */
    TravelAlbumLogic uploader;
    /**
     * Set in onCreate from DaoManager; every photo and album row read or written here goes through
     * it.
     */
    TravelSession daoSession;
    /**
     * Set by prepareMission from the batch's first photo; handlePublishResult may swap its local
     * negative id for the server id.
     */
    TravelAlbum album;
    private File[] tempFiles = new File[2];

    /**
     * 完成后一些后续的请求
     */
    private void reportAlbumTags(long oldAlbumId, TravelAlbum album) {
        // Three album flags map to classification codes 7, 2 and 3; an album with TYPE_EIGHT and
        // TYPE_NINE gives [2, 3].
        List<Integer> classifications = new ArrayList<Integer>();
        if (album.hasFlag(TravelAlbum.TYPE_ELEVEN)) {
            classifications.add(7);
        }
        if (album.hasFlag(TravelAlbum.TYPE_EIGHT)) {
            classifications.add(2);
        }
        if (album.hasFlag(TravelAlbum.TYPE_NINE)) {
            classifications.add(3);
        }
        if (classifications.size() >= 1) {
            // The fourth argument is 2 when the album already had a server id before this batch
            // (oldAlbumId > 0) and 1 for a locally created one; with no flag set no request is
            // made.
            ProtocolApi.shareUpload(null, 3, album.getId(), oldAlbumId > 0 ? 2 : 1, null, classifications, new TravelShareCallback(this,album));
        }
    }

    /**
     * 上传相册
     */
    private void uploadAlbum(final Travel album) {
        // Only albums flagged TYPE_TRIPLE are sent, with TYPE_PAIR as the public argument.
        if (album.hasFlag(TravelAlbum.TYPE_TRIPLE)) {
            uploader.setAlbumPublic(album, album.hasFlag(TravelAlbum.TYPE_PAIR));
        }
    }

    private void uploadPhotos(Travel album, List<TravelPhoto2> photos) {
        List<TravelPhoto> pagerPhotos = new ArrayList<TravelPhoto>();
        List<TravelPhoto> mergeList = new ArrayList<TravelPhoto>();
        // Photos with TYPE_TRIPLE go out together in one call, those with TYPE_PAIR one call each;
        // a photo with both flags lands in both lists.
        for (TravelPhoto2 photo : photos) {
            if (photo.hasFlag(TravelPhoto.TYPE_TRIPLE)) {
                pagerPhotos.add(new TravelPhoto(photo));
            }
            if (photo.hasFlag(TravelPhoto.TYPE_PAIR)) {
                mergeList.add(new TravelPhoto(photo));
            }
        }
        if (pagerPhotos.size() > 0) {
            uploader.uploadPhotos(album, pagerPhotos);
        }
        for (TravelPhoto f : mergeList) {
            uploader.uploadPhoto(album, f);
        }
    }

    private void handlePublishResult(ApiResult.PublishPhotoResult result) {
        Log.d(TAG, "onPublishBatchComplete ");
        // 更新本地数据
        List<TravelPhoto2> plist = daoSession.getTravelPhotoDao().j()
                .a(TravelPhotoDao.Properties.Path.b(this.mission.getTitle()))
                .d();
        // The first row's height holds the local main version; it is compared with the server's
        // version at the end to decide on a photo-count refresh.
        int localVersion = 0;
        if (plist != null && plist.size() > 0) {
            localVersion = plist.get(0).getHeight();
        }
        int height = 0;

        // Server items are matched to local rows by key equal to the photo's Note; each match gets
        // a null path, the server album id, version, url, and the two share urls stored as
        // extension title and description.
        for (ItemResult i : result.getPicList()) {
            // 更新本地数据
            for (TravelPhoto2 j : plist) {
                if (i.getKey().equals(j.getNote())) {
                    long oldId = j.getId();
                    TravelPhoto p = new TravelPhoto(j);
                    p.setPath((String) null);
                    p.setTravelId(i.getAlbumId());
                    p.setHeight(i.getMainVersion());
                    p.setUri(i.getUrl());
                    // Overwritten on each match, so it ends as the main version of the last
                    // matched server item.
                    height = i.getMainVersion();
                    if (p.getExtensions() == null) {
                        p.setExtensions(new TravelPhoto.Extensions());
                    }
                    p.getExtensions().setTitle(i.getWeChatShareUrl());
                    p.getExtensions().setDescription(i.getWeChatCircleShareUrl());
                    // p still carries the local id here; the server id is set only afterwards, and
                    // the lookup by that server id picks whether h or d receives the copy.
                    daoSession.getTravelPhotoDao().f(p);
                    p.setId(i.getId());
                    // 已上传完成
                    p.setFlag(TravelPhoto.TYPE_SINGLE, false);
                    if (daoSession.getTravelPhotoDao().c(p.getId()) != null) {
                        daoSession.getTravelPhotoDao().h(p.deepCopy());
                    }else {
                        daoSession.getTravelPhotoDao().d(p.deepCopy());
                    }
                }
            }
        }
        // Runs the batch-title query again after the loop; any rows that still match are handed to
        // c as one list.
        List<TravelPhoto2> deleiteList = daoSession.getTravelPhotoDao().j()
                .a(TravelPhotoDao.Properties.Path.b(this.mission.getTitle()))
                .d();
        if (deleiteList != null && deleiteList.size() > 0) {
            daoSession.getTravelPhotoDao().c(deleiteList);
        }
        // Captured before the id may change; a negative id marks an album that so far exists only
        // locally.
        long oldAlbumId = album.getId();
        // 上传完成后，相册设置为完成
        album.setFlag(TravelAlbum.TYPE_SINGLE, false);
        // 本地创建的相册ID到正式ID
        if (oldAlbumId < 0 && result.getPicList() != null && result.getPicList().size() > 0) {
            // 删除旧相册
            daoSession.getTravelDao().f(album);
            // create a new album id
            album.setId(result.getPicList().get(0).getAlbumId());
            // 保存到本地
            daoSession.getTravelDao().d(album.deepCopy());
            daoSession.getTravelPhotoDao().j()
                    .a(TravelPhotoDao.Properties.TravelId.b(oldAlbumId)).a(TravelPhotoDao.Properties.TravelId.a(album.getId())).b();
        } else {
            daoSession.getTravelDao().h(album.deepCopy());
        }
        // These follow-ups run after the rows are rewritten, so they see the server album id,
        // while oldAlbumId still tells reportAlbumTags whether the album is new; uploadPhotos gets
        // the rows read before rewriting.
        uploadAlbum(album);
        reportAlbumTags(oldAlbumId, album);
        syncExperienceItems(album);
        uploadPhotos(album, plist);
        // 服务端主版本号高于本地时刷新
        if (height > localVersion) {
            LvtuApplication.getInstance().getSyncManager().getAlbumLogic().reportPhotoCount();
        }
        // Passes both the old and the current album id.
        broadcastSize(oldAlbumId, album.getId());
    }

    /**
     * 压缩图片到指定文件并复制 EXIF 信息
     */
    private void compressAndCopy(CompressedResource image, File file) throws IOException {
        Log.d(TAG, "Compress Start " + image.getUri().toString());
        ResourceCompressor.getInstance().compress(image, file);
        ExifHelper.copyExifTags(new File(image.getUri().getPath()), file);
        Log.d(TAG, "CompressUpload success");
    }

    /**
     * Compares the desired related destinations with the current ones by dest id: additions are
     * related minus current, removals current minus related; related {10,20} against current
     * {20,30} gives add [10], remove [30].
     */
    private void syncExperienceItems(Travel album) {
        TravelAlbum item = new TravelAlbum(album);
        // With no related destinations the method returns here, so an empty related list never
        // produces removals.
        if (item.getExtensions() == null || item.getExtensions().getRelatedDestinations() == null || item.getExtensions().getRelatedDestinations().size() == 0) {
            return;
        }
        List<Long> addList = new ArrayList<Long>();
        List<Long> removeList = new ArrayList<Long>();
        // With no current destinations every related one is an addition.
        if (item.getExtensions().getDestinations() == null || item.getExtensions().getDestinations().size() == 0) {
            addList = new ArrayList<Long>();
            for (ExperienceItem.DestItem dest : item.getExtensions().getRelatedDestinations()) {
                addList.add(dest.getDestId());
            }
        } else {
            for (ExperienceItem.DestItem dest : item.getExtensions().getRelatedDestinations()) {
                boolean exist = false;
                for (ExperienceItem.DestItem origin : item.getExtensions().getDestinations()) {
                    if (dest.getDestId() == origin.getDestId()) {
                        exist = true;
                    }
                }
                if (!exist) {
                    addList.add(dest.getDestId());
                }
            }
            for (ExperienceItem.DestItem origin : item.getExtensions().getDestinations()) {
                boolean exist = false;
                for (ExperienceItem.DestItem dest : item.getExtensions().getRelatedDestinations()) {
                    if (origin.getDestId() == dest.getDestId()) {
                        exist = true;
                    }
                }
                if (!exist) {
                    removeList.add(origin.getDestId());
                }
            }
        }
        // A modify request goes out only when something differs.
        if (addList.size() > 0 || removeList.size() > 0) {
            // The open type is 1 when TYPE_PAIR is set, otherwise 2.
            ProtocolApi.modifyAlbum(album.getId(), album.getName(), album.hasFlag(TravelAlbum.TYPE_PAIR) ? 1 : 2,
                    addList, removeList, new TravelAlbumModifyCallback(this,item));
        }
    }



    /**
     * ready means the failure hit the end request, so the album row and its photos by TravelId are
     * involved; otherwise only the failed photo's row goes to f.
     */
    private void handleBatchFailure(UploadTaskState<TravelPhoto> mission, com.renrelor.core.b.a_2 e) {
        Log.d(TAG, "onInternalBatchFailure");
        // 没有任务，直接删除相册和照片
        if (mission.ready) {
            daoSession.getTravelDao().f(album);
            daoSession.getTravelPhotoDao().j()
                    .a(TravelPhotoDao.Properties.TravelId.b(album.getId())).b().b();
        } else {
            daoSession.getTravelPhotoDao().f(mission.result);
        }
        uploader.dispatchEvent((byte)18, (byte) 2, this.album);
        uploader.dispatchEvent((byte)18, (byte) 0, null);

    }

    /**
     * Cache file named by photo id, e.g. id 42 gives 42.jpg; needs mission.result set, so callers
     * check that ready is false first.
     */
    private File getTempFile(UploadTaskState<TravelPhoto> mission) {
        return new File(getCacheDir(), mission.result.getId() + ".jpg");
    }
    /**
     * Pending photos are the batch rows without TYPE_NONE, in query order; returns null when the
     * batch has no rows at all.
     */
    @Override
    protected UploadTaskState<TravelPhoto> currentTask() {
        Log.d(TAG, "getCurrentMission");
        List<TravelPhoto2> plist = daoSession.getTravelPhotoDao().j()
                .a(TravelPhotoDao.Properties.Path.b(this.mission.getTitle()))
                .d();
        if (plist == null || plist.size() == 0) {
            return null;
        }
        List<TravelPhoto> list = new ArrayList<TravelPhoto>(plist.size());
        for (TravelPhoto2 item : plist) {
            list.add(new TravelPhoto(item));
        }
        UploadTaskState<TravelPhoto> mission = new UploadTaskState<TravelPhoto>(this);
        List<TravelPhoto> filterList = new ArrayList<TravelPhoto>();
        List<String> keyList = new ArrayList<String>();
        for (TravelPhoto item : list) {
            if (!item.hasFlag(TravelPhoto.TYPE_NONE)) {
                filterList.add(item);
                keyList.add(item.getNote());
            }
        }
        // Only when no photo of the batch is marked yet and the album has a server id does it ask
        // the server which keys already exist; those photos leave the pending list and their rows
        // go to c.
        if (filterList.size() == list.size() && album.getId() > 0) {

            SyncCallback<ApiResult.PhotoCheckResult> callback = new SyncCallback<ApiResult.PhotoCheckResult>();
            ProtocolApi.checkPhotoExists(album.getId(), album.getName(), keyList, callback);
            // If the check fails, the full pending list is kept.
            if (callback.isSuccess()) {
                ApiResult.PhotoCheckResult result = callback.getValue();
                if (result.getExistPicList() != null) {
                    List<TravelPhoto2> existList = new ArrayList<TravelPhoto2>();
                    for (ApiResult.PhotoCheckResult.Item item : result.getExistPicList()) {
                        for (TravelPhoto needUpload : filterList) {
                            if (item.getKey().equals(needUpload.getNote())) {
                                existList.add(needUpload);
                            }
                        }
                    }
                    if (existList.size() > 0) {
                        filterList.removeAll(existList);
                        daoSession.getTravelPhotoDao().c(existList);
                    }
                }
                if (filterList.size() == 0) {
                    onDone(mission);
                } else {
                    mission.result = new TravelPhoto(filterList.get(0));
                    mission.ready = false;
                }
            }

        }
        // Final choice for every path: an empty list makes the end request next, otherwise the
        // first pending photo is the task.
        if (filterList.size() == 0) {
            mission.ready = true;
        } else {
            mission.result = filterList.get(0);
            mission.ready = false;
        }

        return mission;
    }

    @Override
    protected void onTaskFailed(UploadTaskState<TravelPhoto> mission, com.renrelor.core.b.a_2 error) {
        Log.d(TAG, "onUploadFail");
        // 删除已经存在的文件
        if (!mission.ready && getTempFile(mission).exists()) {
            getTempFile(mission).delete();
        }
        handleBatchFailure(mission, error);

    }

    @Override
    protected boolean prepareMission(UploadMission query) {
        // Takes one photo row of the batch; its Travel becomes the album used by every later step,
        // and false is returned when either is missing.
        TravelPhoto2 photo = daoSession.getTravelPhotoDao().j()
                .a(TravelPhotoDao.Properties.Path.b(query.getTitle())).a(1).g();
        if (photo == null) {
            return false;
        }
        Travel album = photo.resolveTravel();
        if (album == null) {
            return false;
        }
        this.album = new TravelAlbum(album);
        return true;
    }

    @Override
    protected boolean handleTaskError(UploadTaskState<TravelPhoto> mission, Throwable e) {
        Log.d(TAG, "onProcessFail");
        // The three error types are logged alike; whatever the error, the photo's row goes to f
        // and true is returned.
        if (e instanceof IOException) {
            Log.d(TAG, "CompressUpload Exp:");
            e.printStackTrace();
        } else if (e instanceof OutOfMemoryError) {
            Log.d(TAG, "CompressUpload Exp:");
            e.printStackTrace();
        } else if (e instanceof ProcessException) {
            Log.d(TAG, "CompressUpload Exp:");
            e.printStackTrace();
        }
        daoSession.getTravelPhotoDao().f(mission.result);
        return true;
    }

    @Override
    protected UploadTaskState<TravelPhoto> nextTask() {
        Log.d(TAG, "getNextMission");
        UploadTaskState<TravelPhoto> mission = new UploadTaskState<TravelPhoto>(this);
        List<TravelPhoto2> plist = daoSession.getTravelPhotoDao().j()
                .a(TravelPhotoDao.Properties.Path.b(this.mission.getTitle()))
                .d();
        if (plist == null || plist.size() == 0) {
            return null;
        }
        // Same filter as currentTask, so index 0 is the photo being handled now and index 1 the
        // next; pending [A,B,C] gives B, pending [A] makes the end request next.
        List<TravelPhoto2> list = new ArrayList<TravelPhoto2>();
        for (TravelPhoto2 item : plist) {
            if (!item.hasFlag(TravelPhoto.TYPE_NONE)) {
                list.add(item);
            }
        }
        if (list.isEmpty()) {
            return null;
        } else if (list.size() == 1) {
            mission.ready = true;
        } else {
            mission.result = new TravelPhoto(list.get(1));
            mission.ready = false;
        }
        return mission;
    }

    @Override
    protected void onTaskDone(UploadTaskState<TravelPhoto> mission) {
        Log.d(TAG, "setCurrentSuccess");
        // Setting TYPE_NONE is what removes the photo from the pending lists of currentTask and
        // nextTask; the end-request state changes no row.
        if (!mission.ready) {
            // 标注已请求上传
            mission.result.setFlag(TravelPhoto.TYPE_NONE, true);
            mission.result.setFlag(TravelPhoto.TYPE_SINGLE, false);
            daoSession.getTravelPhotoDao().h(mission.result.deepCopy());
            // 删除已经存在的文件
            getTempFile(mission).delete();
        }

    }

    @Override
    protected void upload(UploadTaskState<TravelPhoto> mission) throws IOException {
        Log.d(TAG, "processMission");
        if (!mission.ready) {
            // The stream opened here is read by process via mission.stream.
            int quality = MediaUtils.getUploadQuality(LvtuApplication.getInstance());
            // Integer.MAX_VALUE 表示直接上传原图
            if (quality != Integer.MAX_VALUE) {
                // Compresses into the per-photo cache file, which process or onTaskDone deletes
                // later.
                File file = getTempFile(mission);
                compressAndCopy(new CompressedResource(mission.result.getExtensions().getImage(), quality, quality, false), file);
                mission.stream = new FileInputStream(file);
            } else {
                TravelPhoto item = new TravelPhoto(mission.result);
                ImageInfoReader.readBounds(item.getExtensions().getImage().getUri().getPath());
                mission.stream = new FileInputStream(item.getExtensions().getImage().getUri().getPath());
            }
        }
    }

    @Override
    protected void process(UploadTaskState<TravelPhoto> mission) throws ProcessException {
        Log.d(TAG, "uploadMission");
        ApiPost.PublishPhotoPost post = new ApiPost.PublishPhotoPost();
        MediaUtils.getUploadQuality(LvtuApplication.getInstance());
        // 本次请求任务已经完成
        if (mission.ready) {
            Log.d(TAG, "END request");
            post.setBatchNo(this.mission.getTitle());
            // 终止上传
            post.setEnd(1);
        } else {
            // 上传图片 done
            Log.d(TAG, "File length " + mission.stream);
            post.setAddressId(mission.result.getExtensions().getTimestamp());
            // The album id is sent only when the photo already has a server travel id; otherwise
            // the album goes by name and open type.
            if (mission.result.getTravelId() > 0) {
                post.setAlbumId(album.getId());
            }
            post.setAlbumName(album.getName());

            post.setAlbumOpenType(album.hasFlag(TravelAlbum.TYPE_PAIR) ? 1 : 2);
            post.setBatchNo(this.mission.getTitle());

            // 照片描述
            post.setDesc(mission.result.getCountry());
            // 标记为上传单张图片阶段
            post.setEnd(2);
            post.setKey(mission.result.getNote());
            String path = mission.result.getExtensions().getImage().getUri().getPath();
            try {
                post.setStream(mission.stream);
                ImageInfo sourceInfo = ImageInfoReader.readInfo(path);
                // EXIF orientations 5 to 8 turn the image by 90 or 270 degrees, so stored width
                // and height swap: a 4000 by 3000 image with orientation 6 sends length 4000,
                // width 3000, while orientation 1 sends length 3000, width 4000.
                if (sourceInfo.getOrientation() == 6 || sourceInfo.getOrientation() == 8 || sourceInfo.getOrientation() == 5 || sourceInfo.getOrientation() == 7) {
                    post.setLength(sourceInfo.getWidth());
                    post.setWidth(sourceInfo.getHeight());

                } else {
                    post.setLength(sourceInfo.getHeight());
                    post.setWidth(sourceInfo.getWidth());
                }

                ExifInterface exif = new ExifInterface(path);
                ApiPost.PublishPhotoPost.Exif exifinfo = new ApiPost.PublishPhotoPost.Exif();
                if (exif != null) {
                    float[] latLong = new float[2];
                    exif.getLatLong(latLong);
                    // The array stays zero when the file has no GPS data, so zero is treated as
                    // absent, and an exact zero coordinate is skipped too.
                    if (latLong[0] != 0) {
                        post.setLatitude(String.valueOf(latLong[0]));
                    }
                    if (latLong[1] != 0) {
                        post.setLongitude(String.valueOf(latLong[1]));
                    }
                    exifinfo.setCameraIso(exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS));
                    exifinfo.setCameraModel(exif.getAttribute(ExifInterface.TAG_MODEL));
                    exifinfo.setCameraTime(new Date(mission.result.getTakenTime()));
                    exifinfo.setExposureTime(exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
                    exifinfo.setFnumber(exif.getAttribute(ExifInterface.TAG_F_NUMBER));
                    exifinfo.setFocalLength(exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
                }
                // Orientation 0 or -1 counts as unknown and is sent as ORIENTATION_NORMAL (1).
                if (sourceInfo.getOrientation() != 0 && sourceInfo.getOrientation() != -1) {
                    exifinfo.setOrientation(String.valueOf(sourceInfo.getOrientation()));
                } else {
                    exifinfo.setOrientation(String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                }
                post.setExif(exifinfo);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // 文件已经被删，放弃上传
                daoSession.getTravelPhotoDao().f(mission.result);
                throw new ProcessException("Image read failed");
            } catch (IOException e) {
                e.printStackTrace();
                // 文件已经被删，放弃上传
                daoSession.getTravelPhotoDao().f(mission.result);
                throw new ProcessException("Image read failed");
            }
            post.setShotTime(new Date(mission.result.getTakenTime()));
            post.setMainVersion(mission.result.getHeight());
        }
        SyncCallback<ApiResult.PublishPhotoResult> callback = new SyncCallback<ApiResult.PublishPhotoResult>();
        ProtocolApi.publishPhoto(post, callback);
        // On success the end request triggers the local rewrite, and a photo step drops its temp
        // file; a failure rethrows the callback's error or a generic ProcessException.
        if (callback.isSuccess()) {
            // 已完成请求
            if (mission.ready) {
                handlePublishResult(callback.getValue());

            }
            if (!mission.ready && getTempFile(mission).exists()) {
                getTempFile(mission).delete();
            }
        } else if (callback.getError() != null) {
            throw callback.getError();
        } else {
            throw new ProcessException("Server Exception");
        }
    }

    @Override
    protected boolean canRun(UploadTaskState<TravelPhoto> mission) {
        // With the battery setting on, the sticky ACTION_BATTERY_CHANGED intent from a
        // null-receiver registration gives the status; only charging or full passes.
        if (LvtuApplication.getInstance().getSettingsPrefs().getBoolean("BETTERY_UPLOAD", false)) {
            Intent batteryStatus =
                    registerReceiver(null,
                            new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int chargePlug =
                    batteryStatus.getIntExtra(
                            BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = chargePlug == BatteryManager.BATTERY_STATUS_CHARGING ||
                    chargePlug == BatteryManager.BATTERY_STATUS_FULL;
            if (!isCharging) {
                return false;
            }
        }
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        // The Wi-Fi-only setting rejects a mobile connection.
        if (LvtuApplication.getInstance().getSettingsPrefs().getBoolean("WIFI_UPLAOD", false)
                && (activeNetwork == null || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)) {
            return false;
        }
        // Unless REMOTE_UPLOAD is on, a mobile connection that is roaming by either the network
        // info or the telephony manager blocks the step; with both settings off, a roaming mobile
        // link returns false.
        if (!LvtuApplication.getInstance().getSettingsPrefs().getBoolean("REMOTE_UPLOAD", false) && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            TelephonyManager tm = (TelephonyManager) getSystemService(
                    Context.TELEPHONY_SERVICE);
            boolean isRoaming = activeNetwork.isRoaming();
            boolean isCellRoaming = tm.isNetworkRoaming();
            if (isRoaming || isCellRoaming) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onAfterUpload(UploadTaskState<TravelPhoto> mission) {
        Log.d(TAG, "progressMission");
        // Progress is broadcast only for photo steps, not for the end request.
        if (!mission.ready) {
            broadcastProgress(1, mission.result.getTravelId(), mission.result.getId());
        }
    }

    @Override
    protected void onDone(UploadTaskState<TravelPhoto> mission) {
        Log.d(TAG, "completeMission");
        // Unlike handlePublishResult, passes 1 rather than an old album id as the first argument.
        broadcastSize(1, album.getId());

    }


    @Override
    protected void onDrop(UploadTaskState<TravelPhoto> mission) {
        Log.d(TAG, "failMission");
        broadcastFinished();
    }

    @Override
    public void onCreate() {
        // Both fields are set before super.onCreate so they are in place when the base class's
        // onCreate runs.
        daoSession = DaoManager.getTravelDao();
        uploader = LvtuApplication.getInstance().getSyncManager().getAlbumLogic();
        super.onCreate();
    }

}
