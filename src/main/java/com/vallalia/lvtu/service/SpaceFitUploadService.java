/*
 * Compresses queued photos and publishes them to the cloud as the mission worker of a generic
 * upload base class. prepareMission sets the compression bound, progress counters and DAO session,
 * currentTask and nextTask turn rows of the space-update queue into MediaItem tasks, and canRun
 * gates each task on charging, network and roaming settings. upload writes a compressed copy into
 * the cache and opens a stream on the photo, and process posts that stream with the mission title
 * as batch number. onTaskDone swaps the compressed copy over the original, records the bytes saved
 * and removes the queue row, while onTaskFailed removes the row and the cache file and still
 * advances the progress broadcast.
 */
package com.vallalia.lvtu.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Config2;
import com.vallalia.lvtu.dao.LvtuSession;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.SpaceUpdatePhotoDao;
import com.vallalia.lvtu.dao.utils.PhotoDaoUtil;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.model.MediaItem;
import com.vallalia.lvtu.model.UploadMission;
import com.vallalia.lvtu.photograph.ExifHelper;
import com.vallalia.lvtu.protocol.ApiPost;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.SyncCallback;
import com.vallalia.lvtu.protocol.ServerErrorException;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.LocalResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class SpaceFitUploadService extends BaseUploadService<MediaItem> {

    /**
     * Pixel bound handed to the compressor for both dimensions; set once per mission in
     * prepareMission.
     */
    int maxImageSize;

    /**
     * 1-based index of the next progress report; onAfterUpload reports it and then increments it.
     */
    int currentProgress;
    int totalProgress;
    /**
     * Running total of bytes saved when originals are replaced by smaller compressed copies, reset
     * for each mission.
     */
    int savedBytes;
    /**
     * Assigned in prepareMission and read by onTaskFailed and onTaskDone, so those need a prepared
     * mission.
     */
    LvtuSession photoDao;


    /**
     * upload, onTaskDone and onTaskFailed all find the compressed copy through this name, so one
     * key always maps to the same cache file.
     */
    private File getTempFile(UploadTaskState<MediaItem> task) {
        return new File(getCacheDir(), task.result.getKey() + ".tmp");
    }

    @Override
    protected UploadTaskState<MediaItem> currentTask() {
        // Builds a task from the single Config2 row this query returns, or null when there is
        // none; the row's config id and key Uri become the LocalResource.
        Config2 ttt = DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().j().a(SpaceUpdatePhotoDao.Properties.Id).a(1).g();
        if (ttt != null) {
            UploadTaskState<MediaItem> taskState = new UploadTaskState<MediaItem>(this);
            MediaItem mediaItem = new MediaItem();
            mediaItem.setResource(new LocalResource(ttt.getConfigId(),
                    Uri.parse(ttt.getKey())));
            mediaItem.setShotTime(ttt.getUpdatedAt());
            mediaItem.setValue(ttt.getValue());
            mediaItem.setData(ttt.getData());
            taskState.result = mediaItem;
            return taskState;
        } else {
            return null;
        }
    }

    @Override
    protected void onTaskFailed(UploadTaskState<MediaItem> taskState, com.renrelor.core.b.a_2 e) {
        // Removes the failed item's queue row and cache file, then reports progress so the count
        // still moves past the failed item.
        photoDao.getSpaceUpdatePhotoDao().j().a(SpaceUpdatePhotoDao.Properties.Id.b(taskState.result.getResource().a())).b().b();
        if (getTempFile(taskState).exists()) {
            getTempFile(taskState).delete();
        }
        onAfterUpload(taskState);
    }

    @Override
    protected boolean prepareMission(UploadMission mission) {
        photoDao = DaoManager.getAlbumDao();
        int imageSize = LvtuApplication.getInstance().getStorageUtil().getImageSize();
        // Small sizes are raised by half and larger ones used as they are: 1024 gives 1536 and
        // 1280 gives 1920, while 1600 stays 1600.
        if (imageSize > 1280) {
            maxImageSize = imageSize;
        } else {
            maxImageSize = (int) (imageSize * 1.5f);
        }

        // Starting at 1 makes the first report read 1 of totalProgress.
        currentProgress = 1;
        savedBytes = 0;
        // The queue count comes back as a long and is narrowed to int.
        totalProgress = (int) DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().j().c().b();
        return true;
    }

    @Override
    protected boolean handleTaskError(UploadTaskState<MediaItem> taskState, Throwable e) {
        Log.d("SpaceFitUploadService", "onProcessFail");
        // Each branch only logs; the result is true for every throwable, matched or not.
        if (e instanceof IOException) {
            Log.d("SpaceFitUploadService", "CompressUpload Exp:");
            e.printStackTrace();
        } else if (e instanceof OutOfMemoryError) {
            Log.d("SpaceFitUploadService", "CompressUpload Exp:");
            e.printStackTrace();
        } else if (e instanceof com.renrelor.core.b.a_2) {
            Log.d("SpaceFitUploadService", "CompressUpload Exp:");
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected UploadTaskState<MediaItem> nextTask() {
        // Looks ahead to the second row of the same kind of query; with fewer than two rows there
        // is no next task and null is returned.
        List<Config2> lll = DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().j().a(SpaceUpdatePhotoDao.Properties.Id).a(2).d();
        if (lll != null && lll.size() >= 2) {
            UploadTaskState<MediaItem> taskState = new UploadTaskState<MediaItem>(this);
            MediaItem mediaItem = new MediaItem();
            mediaItem.setResource(new LocalResource(lll.get(1).getConfigId(), Uri.parse(lll.get(1).getKey())));
            mediaItem.setShotTime(lll.get(1).getUpdatedAt());
            mediaItem.setValue(lll.get(1).getValue());
            mediaItem.setData(lll.get(1).getData());
            taskState.result = mediaItem;
            return taskState;
        } else {
            return null;
        }
    }

    @Override
    protected void onTaskDone(UploadTaskState<MediaItem> taskState) {
        String path = taskState.result.getResource().c().getPath();
        // The length must be read before the original is replaced. For example, 3,000,000 bytes
        // against a 1,200,000-byte temp file adds 1,800,000 to savedBytes. A larger temp file adds
        // nothing.
        long fileLen = new File(path).length();
        File originFile = new File(path);
        boolean rewritten = false;
        if (getTempFile(taskState).exists()) {
            // The copy goes to a sibling .tmp first and is renamed over the original, so the
            // original is only replaced by a complete copy; the sibling is deleted afterwards
            // whether or not the rename worked.
            File staged = new File(path + ".tmp");
            staged.delete();
            try {
                com.renrelor.core.d.FileHelper.a(getTempFile(taskState), staged);
                rewritten = staged.renameTo(originFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            staged.delete();
        }
        // The cache file's size is compared while it still exists; it is deleted right after,
        // whatever the outcome.
        if (rewritten && fileLen > getTempFile(taskState).length())
            savedBytes += fileLen - getTempFile(taskState).length();
        getTempFile(taskState).delete();
        // inJustDecodeBounds reads only the dimensions of the file now at the path, without
        // allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        Photo p = photoDao.getPhotoDao().j().a(PhotoDao.Properties.Id.b(taskState.result.getResource().a())).a().e();
        if(p != null) {
            // Width goes into status and height into rotation, only when a Photo row matches the
            // resource's a() value.
            p.setStatus(options.outWidth);
            p.setRotation(options.outHeight);
            DaoManager.getAlbumDao().getPhotoDao().h(p);
        }
        // The queue row is removed only after the file and the Photo row have been updated.
        photoDao.getSpaceUpdatePhotoDao().j().a(SpaceUpdatePhotoDao.Properties.Id.b(taskState.result.getResource().a())).b().b();

        // A media-scan broadcast for the resource Uri lets the system index the rewritten file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(taskState.result.getResource().c());
        sendBroadcast(intent);
    }

    @Override
    protected void upload(UploadTaskState<MediaItem> taskState) throws IOException {
        // The compressed copy goes to the cache file, while the stream is opened on the photo's
        // own path, not on that copy.
        File temp = getTempFile(taskState);
        CompressedResource compressedResource = new CompressedResource(taskState.result.getResource(), maxImageSize, maxImageSize, false);
        compressResource(compressedResource, temp, taskState.result.getResource().a());
        taskState.stream = new FileInputStream(taskState.result.getResource().c().getPath());
    }

    /**
     * Tries the compressor twice, first with maxImageSize and then after passing the plain image
     * size to a() and b(). If neither attempt creates the target, the matching Photo row gets
     * FLAG_COMPRESS_FAILED or-ed into its sort order and the method returns without throwing, so
     * upload carries on.
     */
    private void compressResource(CompressedResource compressedResource, File target, long id) throws IOException {
        Log.d("SpaceFitUploadService", "Compress Start " + compressedResource.c().toString());
        com.renrelor.core.resource.ResourceCompressorFacade.a().a(compressedResource, target);
        if (!target.exists()) {
            Log.e("compressResource", "first compress failed. start second");
            int r = LvtuApplication.getInstance().getStorageUtil().getImageSize();
            compressedResource.a(r);
            compressedResource.b(r);
            com.renrelor.core.resource.ResourceCompressorFacade.a().a(compressedResource, target);
            if (!target.exists()) {
                Log.d("SpaceFitPublish", "target file null");
                Photo photo = DaoManager.getAlbumDao().getPhotoDao().j().a(PhotoDao.Properties.Id.b(id)).a().e();
                if (photo != null) {
                    photo.setSortOrder(photo.getSortOrder() | PhotoDaoUtil.FLAG_COMPRESS_FAILED);
                    DaoManager.getAlbumDao().getPhotoDao().h(photo);
                }
                return;
            }
        }
        // EXIF tags are copied from the source photo only once the compressed file exists.
        ExifHelper.copyExifTags(new File(compressedResource.c().getPath()), target);
        Log.d("SpaceFitUploadService", "CompressUpload success");
    }

    /**
     * Success returns quietly, and a failure carrying a ServerErrorException with code 625 is
     * handled the same way; any other error is rethrown.
     */
    @Override
    protected void process(UploadTaskState<MediaItem> taskState) throws com.renrelor.core.b.a_2 {
        ApiPost.publishPicToCloudPost apiPost = new ApiPost.publishPicToCloudPost();
        apiPost.setDeviceId(LvtuApplication.getInstance().getTerminalId());
        apiPost.setKey(taskState.result.getKey());
        apiPost.setBatchNo(mission.getTitle());
        // Coordinates are sent only when positive; null, zero or negative values leave the field
        // unset.
        if(taskState.result.getLatitude() != null && taskState.result.getLatitude() > 0){
            apiPost.setLatitude(taskState.result.getLatitude());
        }
        if(taskState.result.getLongitude() != null && taskState.result.getLongitude() > 0){
            apiPost.setLongitude(taskState.result.getLongitude());
        }
        apiPost.setShotTimeMs(taskState.result.getShotTime());
        apiPost.setDataType(1);
        Log.i("runPublishSpaceFit", "path=" + taskState.result.getResource().c().getPath());
        apiPost.setStream(taskState.stream);
        SyncCallback result = new SyncCallback();
        ProtocolApi.publishPicToCloud(apiPost, result);
        if (!result.isSuccess()) {
            if (result.getError() != null) {
                if (result.getError() instanceof ServerErrorException) {
                    if (((ServerErrorException)result.getError()).getCode().equals("625")) {

                    } else {
                        throw result.getError();
                    }
                } else {
                    throw result.getError();
                }
            } else {
                // A failure with no error object is turned into an a_2 so it is not taken for
                // success.
                throw new com.renrelor.core.b.a_2("Server Exception");
            }
        }

    }

    @Override
    protected boolean canRun(UploadTaskState<MediaItem> taskState) {
        // check is power enough
        if (LvtuApplication.getInstance().getSettingsPrefs().getBoolean("BETTERY_UPLOAD", false)) {
            // Registering a null receiver returns the last sticky battery broadcast without
            // keeping a registration; only a charging or full status lets the task run.
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = registerReceiver(null, ifilter);
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            if (!isCharging)
                return false;
        }
        // check network
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        //There are no active networks.
        if (networkInfo == null) {
            return false;
        } else {
            // 如果设置中设置仅Wi-Fi，并且当前网络是移动网络
            if (LvtuApplication.getInstance().getSettingsPrefs().getBoolean("WIFI_UPLAOD", false)
                    && (networkInfo == null || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                return false;
            } else if (!LvtuApplication.getInstance().getSettingsPrefs().getBoolean("REMOTE_UPLOAD", false)
                    && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // With REMOTE_UPLOAD off, a mobile connection is refused only while roaming, as
                // reported by either the network info or the telephony manager.
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (networkInfo.isRoaming() || telephonyManager.isNetworkRoaming()) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    protected void onDrop(UploadTaskState<MediaItem> taskState) {
        // A dropped task sends the finished broadcast.
        broadcastFinished();
    }

    @Override
    protected void onAfterUpload(UploadTaskState<MediaItem> taskState) {
        Log.d("progressMission", "progress current="+currentProgress +"total="+totalProgress);
        // Reports the current index with the bytes saved so far, then increments the index for the
        // next call.
        broadcastProgress(currentProgress++, totalProgress, savedBytes);
    }

    @Override
    protected void onDone(UploadTaskState<MediaItem> taskState) {
        // A done mission sends zero for both sizes.
        broadcastSize(0L, 0L);
    }



}
