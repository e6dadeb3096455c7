package com.renrelor.core.task;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Runs queued requests and downloads on an executor.
 */
public class TaskQueue {

    private final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public void enqueue(ResourceFuture<File> future) {
        executor.execute(future);
    }
}
