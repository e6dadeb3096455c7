package com.renrelor.core.network;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.resource.model.ResourceState;

import java.io.File;

/**
 * Told the progress of a download, then its file or its error.
 */
public interface ResourceCallback {

    void onStateChanged(ResourceState state);

    void onSuccess(ResourceRequest<File> request, File result);

    void onError(ResourceRequest<File> request, ProcessException error);
}
