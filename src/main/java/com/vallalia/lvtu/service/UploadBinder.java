/*
 * Binder that onBind returns to clients. It forwards callback registration to the service's
 * RemoteCallbackList, pauses on cancelAll, and starts an added mission on the upload thread.
 */
package com.vallalia.lvtu.service;

import com.vallalia.lvtu.remote.IUploadCallback;
import com.vallalia.lvtu.remote.IUploadService;
import com.vallalia.lvtu.model.UploadMission;

class UploadBinder extends IUploadService {
    final BaseUploadService service;

    UploadBinder(BaseUploadService service) {
        this.service = service;
    }

    @Override
    public void cancelAll() {
        // Only sets the flag: a running upload finishes, and the next startTask ends the chain
        // with a finished broadcast.
        service.paused = true;
    }

    @Override
    public void registerCallback(IUploadCallback callback) {
        service.refreshCurrentTask.register(callback);
    }

    @Override
    public void addMission(UploadMission mission) {
        // A mission equal to the current one is ignored: nothing is started and nothing is
        // broadcast.
        if (service.mission == null || !service.mission.equals(mission)) {
            service.mission = mission;
            if (service.prepareMission(mission)) {
                // paused is cleared before the start is posted, so a cancelAll from an earlier run
                // does not block this one.
                service.paused = false;
                service.uploadThread.getHandler().post(new UploadStartTask(this));
            } else {
                service.broadcastFinished();
            }
        }
    }

    @Override
    public void unregisterCallback(IUploadCallback callback) {
        service.refreshCurrentTask.unregister(callback);
    }
}
