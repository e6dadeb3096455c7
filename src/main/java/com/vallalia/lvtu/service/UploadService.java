/*
 * Starts photo batch uploads from start commands: each command takes a wake lock, checks the run
 * flag and network, counts photo rows with a query on the TYPE_SINGLE flag bit, and, when work
 * exists, runs UploadRetryTask on the application's executor. getPendingKey takes one photo row's
 * Path as the batch key and either binds TravelUploadService with it or, once a MissionRunner is
 * connected, adds an UploadMission titled with it. Pause and finish are posted to the Handler
 * created in onCreate, which is tied to the main thread there.
 */
package com.vallalia.lvtu.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.TravelPhoto2;
import com.vallalia.lvtu.dao.TravelPhotoDao;
import com.vallalia.lvtu.dao.TravelSession;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.fragment.BatchNoGenerator;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.remote.MissionListener;
import com.vallalia.lvtu.remote.MissionRunner;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.model.UploadMission;
import android.util.Log;

public class UploadService extends WakeLockService {
    private TravelSession daoSession;
    TravelAlbumLogic photoUploader;
    /**
     * Recomputed on each run command from the query total and spaceFitCount; zero stops the
     * upload.
     */
    int fitCount;
    int spaceFitCount;
    BatchNoGenerator spaceFitHelper = new BatchNoGenerator();
    boolean showStatusBar = true;
    Handler handler;
    boolean bound;
    ServiceConnection connection;
    MissionListener callback = new UploadCallback(this);
    /**
     * Null until a connection supplies it; startMission binds first while it is null.
     */
    MissionRunner missionRunner;

    final void finishUpload() {
        Log.i("finishUplaod", "enter");
        handler.post(new UploadFinishTask(this));
    }
    /**
     * Before a runner exists the key travels to UploadConnection through the bind; afterwards the
     * mission is added directly, and errors are only printed.
     */
    private void startMission(String key) {
        if (missionRunner == null) {
            bindUploader(key);
        } else {
            try {
                UploadMission mission = new UploadMission();
                mission.setTitle(key);
                missionRunner.addMission(mission);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    final void stopUpload() {
        Log.i("stopUpload", "enter");
        handler.post(new UploadPauseTask(this));
    }

    private void bindUploader(String key) {
        connection = new UploadConnection(this,key);
        bound = bindService(new Intent(this, TravelUploadService.class), connection,
                Context.BIND_AUTO_CREATE);
    }
    final String getPendingKey() {
        // Picks one photo row via a query on Path and Height; its path becomes the batch key and
        // starts a mission, and null comes back when no row is found.
        TravelPhoto2 photo = daoSession.getTravelPhotoDao().j().a(TravelPhotoDao.Properties.Path.b()).a(TravelPhotoDao.Properties.Height).a(1).g();
        String pickedKey = null;
        if (photo != null) {
            pickedKey = photo.getPath();
            startMission(pickedKey);
        }
        return pickedKey;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        fitCount = 0;
        daoSession = DaoManager.getTravelDao();
        photoUploader = LvtuApplication.getInstance().getSyncManager().getAlbumLogic();
        handler = new Handler();
        super.onCreate();
    }


    private boolean runRequested = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("onStartCommand", "enter");
        // The wake lock is taken on every start, before any branch can stop the upload.
        acquireWakeLock();
        if (intent == null || intent.getExtras() == null) {
            stopUpload();
        } else {
            runRequested = intent.getBooleanExtra(Intent.ACTION_RUN, false);
            showStatusBar = intent.getBooleanExtra("showStatusBar", true);
            intent.getBooleanExtra("DoSpaceFit", false);
            if (runRequested) {
                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork == null) {
                    stopUpload();
                    return super.onStartCommand(intent, flags, startId);
                } else if (LvtuApplication.getInstance().getSettingsPrefs().getBoolean("WIFI_UPLAOD", false)
                        && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    stopUpload();
                    return super.onStartCommand(intent, flags, startId);
                }
                // Counts rows via a Flags condition built from the mask 1 << TYPE_SINGLE.
                long total = daoSession.getTravelPhotoDao().j().a(TravelPhotoDao.Properties.Flags.g(Long.valueOf(1 << TravelPhoto.TYPE_SINGLE))).h();

                // First count: total 5 gives fitCount 5; later, with spaceFitCount 2 and total 3,
                // fitCount becomes 5.
                if (fitCount == 0) {
                    fitCount = (int) total;
                } else {
                    fitCount = spaceFitCount + (int) total;
                }
                if (fitCount == 0) {
                    stopUpload();
                    return super.onStartCommand(intent, flags, startId);
                }
                // A zero total stops the upload even when spaceFitCount keeps fitCount above zero.
                if (total == 0) {
                    // 状态异常，终止上传任务
                    stopUpload();
                    return super.onStartCommand(intent, flags, startId);
                }
                // The retry task is queued only while spaceFitCount is zero.
                if (spaceFitCount == 0) {
                    Log.i("onStartCommand", "getSpaceFitBatch");
                    StatService.onEvent(this, "196", "基础-开始上传状态-次数");
                    LvtuApplication.getInstance().execute(new UploadRetryTask(this));
                }
            } else {
                stopUpload();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
