/*
 * Posted to the main handler by UploadPostRunTask; it starts the next task through startTask while
 * the current one is still being processed.
 */
package com.vallalia.lvtu.service;

class UploadNotifyTask implements Runnable {
    final UploadTaskState task;
    final UploadPostRunTask runner;

    UploadNotifyTask(UploadPostRunTask runner, UploadTaskState task) {
        this.runner = runner;
        this.task = task;
    }

    @Override
    public void run() {
        runner.runner.service.startTask(task);
    }
}
