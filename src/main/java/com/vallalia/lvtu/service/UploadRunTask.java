/*
 * Runs on processThread and uploads one task. On success it marks the task done and posts
 * post-processing to uploadThread. Any Throwable goes to handleTaskError, where true retries from
 * currentTask on the main handler (not necessarily this task) and false drops the task.
 */
package com.vallalia.lvtu.service;

class UploadRunTask implements Runnable {
    final UploadTaskState task;
    final BaseUploadService service;

    UploadRunTask(BaseUploadService service, UploadTaskState task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            service.upload(task);
            // done is set before post-processing is posted, so that step always sees it true.
            task.done = true;
            service.uploadThread.getHandler().post(new UploadPostRunTask(this));
        } catch (Throwable t) {
            if (service.handleTaskError(task, t)) {
                service.handler.post(new UploadErrorTask(this));
            } else {
                service.onDrop(task);
            }
        }
    }
}
