/*
 * Singleton that coordinates space fit. It owns one worker looper on which the prepare, run and
 * last-modify tasks are posted, the listener list those tasks notify, and the running flags they
 * clear. startSpaceFit refuses while preparation or space fit is active, whether shown by a flag
 * or by a matching running service. Otherwise it starts preparation, or posts PrepareSpaceFitTask2
 * when the global setting is not enabled. Cloud pictures are fetched in pages through
 * fetchCloudPics, and CloudPicResponseHandler calls it again for each further page.
 */
package com.vallalia.lvtu.b.spacefit;

import a.a.a.c.u;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.common.LooperThread;
import com.vallalia.lvtu.b.listener.SpaceFitListener;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.CloudLocal;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.dao.SpaceUpdatePhotoDao;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public class SpaceFitManager {

    /**
     * Set by runSpaceFit on the caller's thread and cleared by DoSpaceFitTask on the worker.
     */
    boolean spaceFitRunning = false;
    /**
     * Set by startPrepareSpaceFit. Only PrepareSpaceFitTask's no-match branch clears it here.
     */
    boolean prepareRunning = false;
    long totalSize = 0;
    List<SpaceFitListener> listeners = null;
    /**
     * Used both as the page size sent to the server and as the picture count that triggers another
     * fetch.
     */
    static int BATCH_THRESHOLD = 500;
    private static SpaceFitManager instance = null;
    private LooperThread worker = new LooperThread("LvtuTask#SpaceFit");
    private PrepareSpaceFitReceiver networkReceiver = null;

    public SpaceFitManager(LvtuApplication appContext) {
        networkReceiver = new PrepareSpaceFitReceiver(this);
        this.listeners = new ArrayList<SpaceFitListener>();

        // The receiver is registered on the application context for the preparespacefit broadcast.
        appContext.registerReceiver(networkReceiver, new IntentFilter("com.vallalia.lvtu.broadcast.preparespacefit"));
    }

    public synchronized static SpaceFitManager getInstance() {
        if (instance == null) {
            instance = new SpaceFitManager(LvtuApplication.getInstance());
        }

        return instance;
    }

    /**
     * The bytes that space fit would free, as the last preparation estimated.
     */
    public long getTotalSize() {
        return totalSize;
    }

    final LvtuApplication getAppContext() {
        return LvtuApplication.getInstance();
    }

    /**
     * Narrow screens are scaled up by 1.5: a width of 1080 gives 1620, while 1280 or more is
     * returned unchanged.
     */
    final int getThumbSize() {
        int px = LvtuApplication.getInstance().getStorageUtil().getScreenWidth();
        if (px < 1280) {
            px = (int) (px * 1.5);
        }

        return px;
    }

    /**
     * Deletes space update rows whose key equals the path of a cloud record reached through the
     * current user's CloudLocal rows, selected with Status and UserId conditions.
     */
    final void syncUploadList() {
        u<CloudLocal> cloudLocals = DaoManager.getAlbumDao().getCloudLocalDao().n().a(CloudDao.Properties.Status.b(1),
                CloudDao.Properties.UserId.b(ProtocolApi.getCurrentUserId())).c();
        if (cloudLocals != null) {

            List<String> keys = new ArrayList<String>();
            for (CloudLocal local : cloudLocals) {
                keys.add(local.getCloud().getPath());
                // delete in batches of 50 keys
                if (keys.size() == 50) {
                    DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().j().a(SpaceUpdatePhotoDao.Properties.Key.a(keys)).b().b();
                    keys.clear();
                }
            }

            // Keys left over after the full batches are deleted here: 120 paths give deletes of
            // 50, 50 and then 20.
            if (keys.size() > 0) {
                DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().j().a(SpaceUpdatePhotoDao.Properties.Key.a(keys)).b().b();
            }

            cloudLocals.close();
        }
    }

    /**
     * Each page gets a new handler carrying the same callback, so the whole paging run ends in
     * exactly one execute or fail on it.
     */
    final void fetchCloudPics(final long lastModifyTime, TaskCallback callback) {
        ProtocolApi.getCloudPic(lastModifyTime, BATCH_THRESHOLD, new CloudPicResponseHandler(this, callback));
    }

    public void queryLastModifyTime(Handler handler) {
        worker.getHandler().post(new QueryLastModifyTask(this, handler));
    }

    public void runSpaceFit() {
        spaceFitRunning = true;
        worker.getHandler().post(new DoSpaceFitTask(this));
    }

    private boolean isServiceRunning(String className) {
        LvtuApplication app = getAppContext();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 50 running services are examined, and they are matched by their full
        // class name.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(50);
        for (ActivityManager.RunningServiceInfo service : services) {
            String name = service.service.getClassName();
            if (name.equals(className)) {
                return true;
            }
        }

        return false;
    }

    private boolean isUploadServiceRunning() {
        return isServiceRunning("com.vallalia.lvtu.service.SpaceFitUploadService");
    }

    /**
     * Returns true if the flag is set or the upload service is among the running services
     * examined.
     */
    public boolean isSpaceFitRunning() {
        return spaceFitRunning || isUploadServiceRunning();
    }

    private boolean isPrepareServiceRunning() {
        return isServiceRunning("com.vallalia.lvtu.service.PrepareSpaceFitService");
    }

    public boolean isPrepareSpaceFitRunning() {
        if (prepareRunning) {
            Log.i("IsPrepareSpaceFitRunning", "bPrepareRunning==1");
        } else {
            Log.i("IsPrepareSpaceFitRunning", "bPrepareRunning==0");
        }

        if (isPrepareServiceRunning()) {
            Log.i("IsPrepareSpaceFitRunning", "getPrepareServiceRunning==1");
        } else {
            Log.i("IsPrepareSpaceFitRunning", "getPrepareServiceRunning==0");
        }

        return prepareRunning || isPrepareServiceRunning();
    }

    private void notifyListenersStart() {
        for (SpaceFitListener listener : this.listeners) {
            listener.onSpaceFitStart();
        }
        // Besides notifying listeners, this posts PrepareSpaceFitTask, so startPrepareSpaceFit
        // depends on it to actually begin preparation.
        worker.getHandler().post(new PrepareSpaceFitTask(this));
    }

    public void startPrepareSpaceFit() {
        Log.i("prepareSpaceFit", "enter");
        // The flag is set before the task is posted, so a later startSpaceFit check already sees
        // it.
        prepareRunning = true;
        notifyListenersStart();
    }

    public void prepareSpaceFitEx() {
        Log.i("doPrepareSpaceFitEx", "enter");
        worker.getHandler().post(new PrepareSpaceFitTask2(this));
    }

    public static void addListener(SpaceFitListener listener) {
        // An equal listener is ignored without any callback. A newly added listener receives
        // onSpaceFitStart at once.
        for (SpaceFitListener spaceFitListener : getInstance().listeners) {
            if (spaceFitListener.equals(listener)) {
                return;
            }
        }
        Log.i("setPrepareProgressCallback", "add this=" + listener);
        getInstance().listeners.add(listener);
        listener.onSpaceFitStart();
    }

    public static void removeListener(SpaceFitListener listener) {
        // Only the first equal listener is removed. Returning straight after the removal avoids
        // continuing to iterate a list that was just modified.
        for (SpaceFitListener spaceFitListener : getInstance().listeners) {
            if (spaceFitListener.equals(listener)) {
                Log.i("setPrepareProgressCallback", "remove this=" + listener);
                getInstance().listeners.remove(spaceFitListener);
                return;
            }
        }
    }

    /**
     * Returns true only when preparation was started. It returns false when something is busy or
     * when it falls back to prepareSpaceFitEx.
     */
    public static boolean startSpaceFit() {
        Log.i("SpaceFit", "SpaceFit enter");
        if (getInstance().isPrepareSpaceFitRunning()) {
            Log.i("SpaceFit", "IsPrepareSpaceFitRunning is running");
            return false;
        }

        if (getInstance().isSpaceFitRunning()) {
            Log.i("SpaceFit", "IsSpaceFitRunning is running");
            return false;
        }

        if (LvtuApplication.getInstance().resetGlobalSetting(true).isEnabled()) {
            getInstance().startPrepareSpaceFit();
            return true;
        }

        Log.i("SpaceFit", "to prepareSpaceFitEx");
        getInstance().prepareSpaceFitEx();
        return false;
    }
}
