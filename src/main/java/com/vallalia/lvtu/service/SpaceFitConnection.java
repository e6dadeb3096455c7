/*
 * Connects the space-fit flow to the remote upload service. On connect it wraps the binder,
 * registers the service's uploadListener and adds a new mission with a random title. On disconnect
 * it clears the references and the paused flag, which SpaceFitStopTask checks before it cancels
 * and unbinds.
 */
package com.vallalia.lvtu.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.vallalia.lvtu.remote.IUploadService;
import com.vallalia.lvtu.model.UploadMission;
import android.util.Log;

import java.util.UUID;

class SpaceFitConnection implements ServiceConnection {
    final SpaceFitManagerService service;

    SpaceFitConnection(SpaceFitManagerService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.i("startSpaceFitConnection", "startSpaceFitConnection::onServiceConnected");
        // True here means connected; SpaceFitStopTask cancels and unbinds only while it is true.
        service.paused = true;
        service.missionUploader  = IUploadService.asInterface(binder);
        try {
            service.missionUploader.registerCallback(service.uploadListener);
            UploadMission mission = new UploadMission();
            // The title is a random UUID with its dashes removed, 32 hex characters, so each
            // connection adds a differently titled mission.
            mission.setTitle(UUID.randomUUID().toString().replace("-", ""));
            service.missionUploader.addMission(mission);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.i("startSpaceFitConnection", "startSpaceFitConnection::onServiceDisconnected");
        // With serviceConnection null, SpaceFitStopTask skips the cancel and unbind step.
        service.missionUploader = null;
        service.serviceConnection = null;
        service.paused = false;
    }
}
