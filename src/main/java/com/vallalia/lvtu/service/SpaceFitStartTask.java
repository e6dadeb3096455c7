/*
 * Runnable that calls startUpload on the service when it is run.
 */
package com.vallalia.lvtu.service;

class SpaceFitStartTask implements Runnable {
    final SpaceFitManagerService service;

    SpaceFitStartTask(SpaceFitManagerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.startUpload();
    }
}
