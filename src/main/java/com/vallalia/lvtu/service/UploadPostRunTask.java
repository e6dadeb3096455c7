/*
 * Runs on uploadThread after a successful upload. It asks for the next task first and posts its
 * start, so the next upload can begin while this task is processed. It then runs process followed
 * by onTaskDone and onAfterUpload, or onTaskFailed if process throws. onDone runs only when there
 * was no next task.
 */
package com.vallalia.lvtu.service;

import com.renrelor.core.b.a_2;

class UploadPostRunTask implements Runnable {
    final UploadRunTask runner;

    UploadPostRunTask(UploadRunTask runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        UploadTaskState next = runner.service.nextTask();
        if (next != null) {
            runner.service.handler.post(new UploadNotifyTask(this, next));
        }
        try {
            // If process throws, onTaskDone and onAfterUpload are skipped for this task.
            runner.service.process(runner.task);
            runner.service.onTaskDone(runner.task);
            runner.service.onAfterUpload(runner.task);
        } catch (a_2 e) {
            runner.service.onTaskFailed(runner.task, e);
        }
        // Uses the next value fetched before processing, so onDone follows the last task whether
        // its processing succeeded or failed.
        if (next == null) {
            runner.service.onDone(runner.task);
        }
    }
}
