package com.renrelor.core.resource.cache;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.task.ProgressCallback;
import com.renrelor.core.task.ResourceFuture;
import com.renrelor.core.task.ResourceTask;
import com.renrelor.core.resource.model.Resource;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Like HttpResourceTask, but also passes the outcome to a ProgressCallback.
 */
class CallbackResourceTask extends ResourceTask {

    final RemoteResourceManager manager;
    final Resource resource;
    final ProgressCallback callback;

    /**
     * Task that also reports its result to a callback
     * 
     * @param manager manager notified when the task ends
     * @param request resource to load
     * @param storage store the result is saved to
     * @param in callback handed to the task
     * @param resource key of the task in the manager
     * @param callback callback told about the result
     * @throws URISyntaxException
     */
    CallbackResourceTask(RemoteResourceManager manager, Resource request,
            ResourceStore storage, ProgressCallback in, Resource resource,
            ProgressCallback callback) throws URISyntaxException {
        super(request, storage, in);
        this.manager = manager;
        this.resource = resource;
        this.callback = callback;
    }

    @Override
    public void onFailure(ResourceFuture<File> from, ProcessException error) {
        this.manager.tasks.remove(resource);
        this.manager.storage.delete2(resource.getUri());
        this.manager.setChanged();
        this.manager.notifyObservers(resource);
        
        // On failure, observers are notified before the callback.
        callback.onFailure(from, error);
        
        error.printStackTrace();
    }

    @Override
    public void onComplete(ResourceFuture<File> from, File result) {
        // setChanged must precede notifyObservers, or Observable skips the notification.
        this.manager.setChanged();
        this.manager.tasks.remove(resource);
        
        // On completion, the callback runs before observers, the reverse of the failure order.
        this.callback.onComplete(from, result);
        
        this.manager.notifyObservers(resource);
    }

}
