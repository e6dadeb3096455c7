/*
 * Connects UploadService to the remote upload service. On connect it wraps the binder, registers
 * service.callback and adds a mission titled with the missionId given at construction. On
 * disconnect it clears the runner and connection references.
 */
package com.vallalia.lvtu.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.vallalia.lvtu.remote.IUploadService;
import com.vallalia.lvtu.model.UploadMission;

class UploadConnection implements ServiceConnection {
    final String missionId;
    final UploadService service;

    UploadConnection(UploadService service, String missionId) {
        this.service = service;
        this.missionId = missionId;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service.missionRunner = IUploadService.asInterface(binder);
        try {
            service.missionRunner.registerCallback(service.callback);
            UploadMission mission = new UploadMission();
            mission.setTitle(missionId);
            service.missionRunner.addMission(mission);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service.missionRunner = null;
        // With connection null, the finish and pause tasks skip the unbind.
        service.connection = null;
    }
}
