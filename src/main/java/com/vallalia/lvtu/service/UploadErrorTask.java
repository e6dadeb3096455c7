/*
 * Posted to the main handler after a retryable error; it restarts from currentTask through
 * startTask, so a paused or unrunnable state still ends the chain.
 */
package com.vallalia.lvtu.service;

class UploadErrorTask implements Runnable {
    final UploadRunTask runner;

    UploadErrorTask(UploadRunTask runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        runner.service.startTask(runner.service.currentTask());
    }
}
