/*
 * Wraps one ResourceTask as a runnable that a queue can execute. run() calls the task's load() on
 * the running thread and reports the outcome back to the task: onComplete with the file or
 * onFailure with the error.
 */
package com.renrelor.core.task;

import com.renrelor.core.exception.ProcessException;

import java.io.File;
import java.io.IOException;

/**
 * The pending run of a {@link ResourceTask}; queued on a {@link TaskQueue}.
 */
public class ResourceFuture<T> extends com.renrelor.core.c.QueuedRequest<T> implements
        com.renrelor.core.network.Request<T>, com.renrelor.core.network.ResourceRequest<T>,
        com.renrelor.core.request.Request<T> {

    private final ResourceTask task;

    ResourceFuture(ResourceTask task) {
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        ResourceFuture<File> self = (ResourceFuture<File>) this;
        File result;
        try {
            result = task.load();
        } catch (ProcessException e) {
            task.onFailure(self, e);
            return;
        } catch (IOException e) {
            task.onFailure(self, new ProcessException(e));
            return;
        } catch (RuntimeException e) {
            task.onFailure(self, new ProcessException(e));
            return;
        }
        task.onComplete(self, result);
    }
}
