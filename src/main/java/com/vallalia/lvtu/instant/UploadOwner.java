/*
 * Runs one live picture send from photo choice to result. upload builds a mission stamped with the
 * current time, starts a location lookup from the first photo's EXIF position, and shows the ask
 * dialog, whose buttons lead to the description box or on to sending. processMission shows a
 * progress dialog that cannot be cancelled and fetches the user id. onSubmitted then copies the
 * mission and gives it to the upload service, binding first if needed. Service events return as
 * handler messages, handleMessage reports one result per upload, and release clears dialogs,
 * listener, binding and queued messages.
 */
package com.vallalia.lvtu.instant;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.widget.EditText;

import com.vallalia.lvtu.model.TripInfo;
import com.vallalia.lvtu.model.UploadMission;
import com.vallalia.lvtu.photograph.ExifHelper;
import com.vallalia.lvtu.remote.IUploadService;
import com.vallalia.lvtu.remote.MissionRunner;
import com.vallalia.lvtu.service.LvtuEarthUploadCollectionService;
import com.vallalia.lvtu.ui.view.ActionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends live pictures: the user may add a description, then the photos go to the live picture
 * upload service. The callback hears when the mission is done or has failed.
 */
public class UploadOwner implements ServiceConnection, Handler.Callback {
    /**
     * handleMessage treats MSG_DONE as success and any other code, MSG_ENDED included, as failure.
     */
    static final int MSG_DONE = 1;
    static final int MSG_ENDED = 2;

    final Activity activity;
    /**
     * Built with this as its callback on the constructing thread's looper, so service events and
     * start failures are reported on that thread.
     */
    final Handler handler;
    UploadMission currentMission;
    Dialog dialog;
    Dialog commentDialog;
    Dialog progressDialog;

    private com.renrelor.core.c.RequestResultCallback<UploadMission> callback;
    /**
     * Never null: it starts empty, fetchInfo replaces it with a fresh empty one, and
     * setCurrentInfo ignores null.
     */
    private TripInfo currentInfo = new TripInfo();
    private final UploadOwnerListener uploadListener = new UploadOwnerListener(this);
    private MissionRunner runner;
    private UploadMission pendingMission;
    /**
     * Set once bindService succeeds, which stops a second bind while a connection is pending;
     * cleared on disconnect and in release.
     */
    private boolean bound;
    /**
     * Set in onSubmitted and cleared by the first handled message, so each upload reports at most
     * one result.
     */
    private boolean uploading;

    public UploadOwner(Activity activity) {
        this.activity = activity;
        this.handler = new Handler(this);
    }

    public void setCallback(com.renrelor.core.c.RequestResultCallback<UploadMission> callback) {
        this.callback = callback;
    }

    public void setListener(com.renrelor.core.c.RequestResultCallback<UploadMission> listener) {
        setCallback(listener);
    }

    /** Location facts (city) of the last mission's first photo; empty until known. */
    public TripInfo getCurrentInfo() {
        return currentInfo;
    }

    public boolean isBusy() {
        // Also busy while the progress dialog shows, which covers the user-id fetch before
        // uploading is set.
        return uploading || (progressDialog != null && progressDialog.isShowing());
    }

    public void upload(Uri uri) {
        List<Uri> uris = new ArrayList<Uri>();
        uris.add(uri);
        upload(uris);
    }

    public void upload(List<Uri> uris) {
        // Null or empty input does nothing: no mission is built and no dialog is shown.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        UploadMission mission = new UploadMission();
        mission.addAll(uris);
        mission.setCreatedTime(System.currentTimeMillis());
        currentMission = mission;
        fetchInfo(uris.get(0));
        showDialog(mission);
    }

    public void addPhoto(Uri uri) {
        upload(uri);
    }

    public void addPhotos(List<Uri> uris) {
        upload(uris);
    }

    private void fetchInfo(Uri uri) {
        // Reset first, so a photo without a position leaves empty info rather than the previous
        // mission's.
        currentInfo = new TripInfo();
        float[] latLng = new float[2];
        if (uri.getPath() != null && new ExifHelper(uri.getPath()).readLatLngInto(latLng)) {
            InstantRequest.fetchLocationInfo(latLng[0], latLng[1], new UploadInfoCallback(this));
        }
    }

    final void setCurrentInfo(TripInfo info) {
        if (info != null) {
            currentInfo = info;
        }
    }

    /** Asks whether to add a description: "send" uploads at once, "describe" opens the text box. */
    private void showDialog(UploadMission mission) {
        ActionDialog ask = new ActionDialog(activity, 300.0F);
        ask.setTitle("发送时景");
        ask.setMessage("已选择" + mission.size() + "张照片，要为它们写几句话吗？");
        ask.setPrimaryButton("写几句", new DescribeClickListener(this, mission));
        ask.setSecondaryButton("直接发送", new MissionDismissListener(this, mission));
        dialog = ask;
        ask.show();
    }

    final void showCommentDialog(UploadMission mission) {
        ActionDialog comment = new ActionDialog(activity, 300.0F);
        comment.setTitle("写几句");
        EditText text = new EditText(activity);
        text.setHint("说说这张照片吧");
        text.setMinLines(3);
        text.addTextChangedListener(new LineLimitWatcher(this, text));
        comment.setCustomView(text);
        comment.setPrimaryButton("发送", new MissionSubmitListener(this, mission, text));
        commentDialog = comment;
        comment.show();
    }

    /** The described mission: the text goes with the photos. */
    final void submit(UploadMission mission, String text) {
        processMission(mission, text);
    }

    /**
     * Gets the collection the pictures go to (the user's id), then uploads; text may be null.
     */
    final void processMission(UploadMission mission, String text) {
        currentMission = mission;
        ActionDialog progress = new ActionDialog(activity, 300.0F);
        progress.setMessage("正在发送…");
        progress.setButtonsVisible(false);
        // Because it cannot be cancelled and handleBack consumes back while it shows, the user
        // cannot close the wait for the user id.
        progress.setCancelable(false);
        progressDialog = progress;
        progress.show();
        InstantRequest.fetchUserId(new SubmitCallback(this, text));
    }

    /** SubmitCallback has put the collection and the text on currentMission. */
    final void onSubmitted() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only the photos, title, note and created time go into the copy handed to the service.
        UploadMission work = new UploadMission();
        work.addAll(currentMission);
        work.setTitle(currentMission.getTitle());
        work.setNote(currentMission.getNote());
        work.setCreatedTime(currentMission.getCreatedTime());
        uploading = true;
        // With a live connection the copy starts at once. Otherwise it waits in pendingMission
        // until onServiceConnected, and a second mission arriving first replaces it.
        if (runner != null) {
            start(work);
        } else {
            pendingMission = work;
            if (!bound) {
                // Bound on the application context, which release also unbinds from; a false
                // result leaves bound false, so the next onSubmitted tries again.
                bound = activity.getApplicationContext().bindService(
                        new Intent(activity, LvtuEarthUploadCollectionService.class), this, Context.BIND_AUTO_CREATE);
            }
        }
    }

    private void start(UploadMission work) {
        try {
            // A RemoteException ends the upload as a failure through the handler.
            runner.addMission(work);
        } catch (RemoteException e) {
            Log.e("UploadOwner", "upload not started", e);
            handler.sendEmptyMessage(MSG_ENDED);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        runner = IUploadService.asInterface(service);
        try {
            // The listener is registered before any parked mission starts, so its events are
            // heard; a failed registration is only logged.
            runner.registerCallback(uploadListener);
        } catch (RemoteException e) {
            Log.e("UploadOwner", "no upload callback", e);
        }
        if (pendingMission != null) {
            UploadMission work = pendingMission;
            pendingMission = null;
            start(work);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // A lost connection clears runner and bound, so the next upload binds again, and ends any
        // running upload as a failure.
        runner = null;
        bound = false;
        if (uploading) {
            handler.sendEmptyMessage(MSG_ENDED);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!uploading) {
            return true;
        }
        uploading = false;
        if (callback != null) {
            if (msg.what == MSG_DONE) {
                // Success hands over currentMission; failure hands over a com.renrelor.core.b.a_2
                // made with the text "upload failed".
                callback.a(null, currentMission);
            } else {
                callback.a(null, new com.renrelor.core.b.a_2("upload failed"));
            }
        }
        return true;
    }

    /** Back closes an open dialog of the upload first; true when it did. */
    public boolean handleBack() {
        // The description box is checked before the ask dialog, and only one dialog closes per
        // press.
        Dialog[] dialogs = { commentDialog, dialog };
        for (Dialog d : dialogs) {
            if (d != null && d.isShowing()) {
                d.dismiss();
                return true;
            }
        }
        // The progress dialog is not closed, but it still consumes back while it shows.
        return progressDialog != null && progressDialog.isShowing();
    }

    public boolean onBackPressed() {
        return handleBack();
    }

    public void release() {
        Dialog[] dialogs = { commentDialog, dialog, progressDialog };
        for (Dialog d : dialogs) {
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        }
        if (runner != null) {
            try {
                runner.unregisterCallback(uploadListener);
            } catch (RemoteException e) {
            }
        }
        if (bound) {
            activity.getApplicationContext().unbindService(this);
            bound = false;
        }
        runner = null;
        // Drops queued result messages so none reach the callback after release.
        handler.removeCallbacksAndMessages(null);
    }
}
