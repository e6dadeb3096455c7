package com.renrelor.core.resource.cache;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.task.ResourceFuture;
import com.renrelor.core.task.ResourceTask;
import com.renrelor.core.resource.model.Resource;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Plain download task that reports only to the manager's observers.
 */
class HttpResourceTask extends ResourceTask {

    final RemoteResourceManager manager;
    final Resource resource;

    /**
     * Task to http request
     * 
     * @param manager manager notified when the task ends
     * @param request resource to load
     * @param storage store the result is saved to
     * @param resource key of the task in the manager
     * @throws URISyntaxException
     */
    HttpResourceTask(RemoteResourceManager manager, Resource request,
            ResourceStore storage, Resource resource) throws URISyntaxException {
        super(request, storage);
        this.manager = manager;
        this.resource = resource;
    }

    @Override
    public void onFailure(ResourceFuture<File> from, ProcessException error) {
        // The task is removed before observers are told, so they see the resource as no longer
        // loading.
        this.manager.tasks.remove(resource);
        // The stored file is deleted so a failed download is not mistaken for a cached one.
        this.manager.storage.delete2(resource.getUri());
        this.manager.setChanged();
        this.manager.notifyObservers(resource);
        error.printStackTrace();
    }

    @Override
    public void onComplete(ResourceFuture<File> from, File result) {
        // setChanged must come before notifyObservers, or Observable sends nothing.
        this.manager.setChanged();
        this.manager.tasks.remove(resource);
        this.manager.notifyObservers(resource);
    }

}
