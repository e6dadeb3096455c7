package com.vallalia.lvtu.photograph;

import com.renrelor.core.a.BackgroundJob;
import com.renrelor.core.resource.model.Resource;

/**
 * Saves a resource that is already stored, as if its download had just ended.
 */
class DownloadedResourceTask extends BackgroundJob {
    final PhotographBrowserActivity activity;
    final Resource resource;
    DownloadedResourceTask(PhotographBrowserActivity activity, Resource resource) {
        this.activity = activity;
        this.resource = resource;
    }
    @Override
    public void run() {
        activity.onResourceDownloaded(resource);
    }
}
