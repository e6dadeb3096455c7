/*
 * Runs as a started service that decides, on each start command, whether a SpaceFit upload round
 * begins or the service shuts down. onStartCommand takes a wake lock and checks the intent extras,
 * the active network and the Wi-Fi-only setting. A start is posted as SpaceFitStartTask, and a
 * refusal goes through stopUpload. startUpload binds SpaceFitUploadService through
 * SpaceFitConnection while no MissionRunner is held, and otherwise hands it a new UploadMission.
 * The Handler created in onCreate runs the posted start, stop and shutdown tasks, so those calls
 * need onCreate to have run first.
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

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.fragment.BatchNoGenerator;
import com.vallalia.lvtu.logic.NoopLogic;
import com.vallalia.lvtu.model.UploadMission;
import com.vallalia.lvtu.remote.MissionListener;
import com.vallalia.lvtu.remote.MissionRunner;
import android.util.Log;

import java.util.UUID;

public class SpaceFitManagerService extends WakeLockService {
    ServiceConnection serviceConnection;
    /**
     * While this is null, startUpload binds the upload service instead of adding a mission.
     */
    MissionRunner missionUploader;
    private Handler handler;
    private boolean running = false;
    boolean showStatusBar = true;
    boolean paused = false;
    BatchNoGenerator batchNoGenerator = new BatchNoGenerator();
    /**
     * Reset to 0 in onCreate; when it is nonzero and the queue check fails, onStartCommand leaves
     * the service running.
     */
    int pendingCount;
    int uploadedCount;
    NoopLogic uploadDao;
    int retryCount;
    int failedCount;
    MissionListener uploadListener = new SpaceFitCallback(this);

    /**
     * Posting to the Handler runs the shutdown task on the thread that created it in onCreate, not
     * inside the caller.
     */
    final void finishUpload() {
        Log.i("finishUplaod", "enter");
        handler.post(new SpaceFitShutdownTask(this));
    }

    final void stopUpload() {
        Log.i("stopUpload", "enter");
        handler.post(new SpaceFitStopTask(this));
    }

    /**
     * Stops any upload the application runs for this service, then either binds or queues a
     * mission; a call that binds adds no mission itself.
     */
    final void startUpload() {
        LvtuApplication.getInstance().stopUpload(this);
        if (missionUploader == null) {
            startSpaceFitConnection();
        } else {
            try {
                // Counters restart with each mission so a previous round's results are not carried
                // over.
                uploadedCount = 0;
                failedCount = 0;
                UploadMission mission = new UploadMission();
                // A random UUID without its four dashes gives a 32-character hex title, which
                // SpaceFitUploadService sends as the batch number.
                mission.setTitle(UUID.randomUUID().toString().replace("-", ""));
                missionUploader.addMission(mission);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void startSpaceFitConnection() {
        Log.i("startSpaceFitConnection", "startSpaceFitConnection::enter");
        serviceConnection = new SpaceFitConnection(this);
        Intent intent = new Intent(this, SpaceFitUploadService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Returning null means clients cannot bind here; the service is driven only by start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        pendingCount = 0;
        uploadDao = LvtuApplication.getInstance().getSyncManager().getSpaceFitLogic();
        handler = new Handler();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("onStartCommand", "enter");
        acquireWakeLock();
        // A null intent, such as a system restart delivers, or one without extras is handled like
        // a stop request.
        if (intent != null && intent.getExtras() != null) {
            running = intent.getBooleanExtra(Intent.ACTION_RUN, false);
            showStatusBar = intent.getBooleanExtra("showStatusBar", true);
            if (running) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    // close service for condition
                    stopUpload();
                } else if (LvtuApplication.getInstance().getSettingsPrefs().getBoolean("WIFI_UPLAOD", false)
                        && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    stopUpload();
                } else if (DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().l() > 0) {
                    // A positive l() result on the space-update photo DAO posts the start task
                    // instead of running it inline.
                    handler.post(new SpaceFitStartTask(this));
                } else if (pendingCount == 0) {
                    // Reached when that check is not positive; with a nonzero pendingCount neither
                    // task is posted and the service stays up.
                    stopUpload();
                }
            } else {
                stopUpload();
            }
        } else {
            stopUpload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
