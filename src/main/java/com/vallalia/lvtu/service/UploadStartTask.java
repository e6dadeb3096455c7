/*
 * Posted to uploadThread by addMission; it starts the chain with currentTask through startTask.
 */
package com.vallalia.lvtu.service;

class UploadStartTask implements Runnable {
    final UploadBinder binder;

    UploadStartTask(UploadBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        binder.service.startTask(binder.service.currentTask());
    }
}
