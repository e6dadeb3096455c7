/*
 * Base for a bound upload service that runs one mission as a chain of tasks. A client binds, gets
 * the binder, registers callbacks and adds a mission; the binder prepares it and posts startTask
 * on uploadThread. startTask runs each upload on processThread, and the post-processing step runs
 * on uploadThread. The next task is restarted through the main handler until there is no next
 * task, the paused flag is set, or canRun refuses. Progress, id and finished events reach every
 * registered client through one RemoteCallbackList. A wake lock is taken on bind and released when
 * the unbind stop task runs.
 */
package com.vallalia.lvtu.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.vallalia.lvtu.remote.IUploadCallback;
import com.vallalia.lvtu.remote.IUploadService;
import com.vallalia.lvtu.common.LooperThread;
import com.vallalia.lvtu.model.UploadMission;
import com.renrelor.core.b.a_2;

import java.io.IOException;

public abstract class BaseUploadService<T> extends WakeLockService {
    /**
     * Last mission accepted by the binder's addMission; a mission equal to it is ignored there.
     */
    UploadMission mission;
    /**
     * Runs mission start and post-processing steps (UploadStartTask, UploadPostRunTask).
     */
    LooperThread uploadThread = new LooperThread("LvtuTask #Upload");
    /**
     * Runs the upload of each task (UploadRunTask).
     */
    LooperThread processThread = new LooperThread("LvtuTask #Process");
    IUploadService binder = new UploadBinder(this);
    /**
     * Clients registered through the binder; created in onCreate, so no broadcast may run before
     * it.
     */
    RemoteCallbackList<IUploadCallback> refreshCurrentTask;
    Handler handler;
    /**
     * Set by cancelAll and cleared when a mission is prepared; startTask checks it before each
     * task, so a pause takes effect at the next task, not mid-upload.
     */
    boolean paused;

    /**
     * Task that startTask begins with when a mission starts and when a failed task is retried.
     */
    protected abstract UploadTaskState<T> currentTask();

    protected abstract void upload(UploadTaskState<T> task) throws IOException;

    protected abstract boolean canRun(UploadTaskState<T> task);

    protected abstract void process(UploadTaskState<T> task) throws a_2;

    protected abstract void onAfterUpload(UploadTaskState<T> task);

    protected abstract void onTaskDone(UploadTaskState<T> task);

    protected abstract void onTaskFailed(UploadTaskState<T> task, a_2 e);

    protected abstract void onDrop(UploadTaskState<T> task);

    protected abstract void onDone(UploadTaskState<T> task);

    /**
     * Returning true restarts from currentTask on the main handler; returning false drops the task
     * with onDrop and ends the chain.
     */
    protected abstract boolean handleTaskError(UploadTaskState<T> task, Throwable t);

    /**
     * Returning false makes addMission broadcast finished without starting any task.
     */
    protected abstract boolean prepareMission(UploadMission mission);

    /**
     * Called after an upload and before its processing; null marks the current task as the last,
     * so onDone follows it.
     */
    protected abstract UploadTaskState<T> nextTask();

    @Override
    public IBinder onBind(Intent intent) {
        // Runs on every bind, but WakeLockService creates a lock only when it holds none.
        acquireWakeLock();
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The stop is posted instead of run here, so it happens after onUnbind returns.
        handler.post(new UploadStopTask(this));
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        refreshCurrentTask = new RemoteCallbackList<IUploadCallback>();
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread for a Service, so all handler posts run there.
        handler = new Handler();
        super.onCreate();
    }

    protected void startTask(UploadTaskState<T> task) {
        // Null, unrunnable and paused tasks each end the chain with a finished broadcast instead
        // of an upload.
        if (task == null || !canRun(task)) {
            broadcastFinished();
        } else if (paused) {
            broadcastFinished();
        } else {
            processThread.getHandler().post(new UploadRunTask(this, task));
        }
    }

    protected void broadcastProgress(int state, long current, long total) {
        // The loop walks from the returned count down to 0; a RemoteException from a dead client
        // is ignored so the others still get the call.
        int count = refreshCurrentTask.beginBroadcast();
        while(count > 0) {
            count--;
            try {
                refreshCurrentTask.getBroadcastItem(count).onProgressUpdate(state, current, total);
            } catch (RemoteException e) {

            }
        }
        // finishBroadcast must pair with each beginBroadcast, or the next broadcast fails.
        refreshCurrentTask.finishBroadcast();
    }

    protected void broadcastSize(long oldId, long newId) {
        int count = refreshCurrentTask.beginBroadcast();
        while(count > 0) {
            count--;
            try {
                refreshCurrentTask.getBroadcastItem(count).onSpeedUpdate(oldId, newId);
            } catch (RemoteException e) {

            }
        }
        refreshCurrentTask.finishBroadcast();
    }

    protected void broadcastFinished() {
        int count = refreshCurrentTask.beginBroadcast();
        while(count > 0) {
            count--;
            try {
                refreshCurrentTask.getBroadcastItem(count).onUploadFinished();
            } catch (RemoteException e) {

            }
        }
        refreshCurrentTask.finishBroadcast();
    }
}
