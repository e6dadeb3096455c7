/*
 * Adapts a ProgressCallback so that one download can report to whichever callback type the caller
 * supplied. Each public constructor sets one target and leaves the other two null. The same
 * TransferProgress and ResourceFuture objects are handed on as the target's own progress and
 * request types.
 */
package com.renrelor.core.resource;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.network.RequestCallback;
import com.renrelor.core.network.ResourceCallback;
import com.renrelor.core.resource.model.TransferProgress;
import com.renrelor.core.task.ProgressCallback;
import com.renrelor.core.task.ResourceFuture;

import java.io.File;

/**
 * Passes a download's progress and outcome on to a callback of one of the other kinds.
 */
class CallbackAdapter implements ProgressCallback {

    /**
     * Has no progress method, so it hears only the outcome.
     */
    private final RequestCallback<File> requestCallback;

    private final ResourceCallback resourceCallback;

    private final com.renrelor.core.request.RequestCallback fileCallback;

    CallbackAdapter(RequestCallback<File> callback) {
        this(callback, null, null);
    }

    CallbackAdapter(ResourceCallback callback) {
        this(null, callback, null);
    }

    CallbackAdapter(com.renrelor.core.request.RequestCallback callback) {
        this(null, null, callback);
    }

    private CallbackAdapter(RequestCallback<File> requestCallback,
            ResourceCallback resourceCallback,
            com.renrelor.core.request.RequestCallback fileCallback) {
        this.requestCallback = requestCallback;
        this.resourceCallback = resourceCallback;
        this.fileCallback = fileCallback;
    }

    /**
     * A RequestCallback target gets nothing here; TransferProgress is passed on as both a
     * ResourceState and a ProgressInfo.
     */
    public void onProgress(TransferProgress progress) {
        if (resourceCallback != null) {
            resourceCallback.onStateChanged(progress);
        }
        if (fileCallback != null) {
            fileCallback.onProgress(progress);
        }
    }

    /**
     * Each target is checked in turn, but at most one field is non-null, so at most one callback
     * is told.
     */
    public void onComplete(ResourceFuture<File> from, File result) {
        if (requestCallback != null) {
            requestCallback.onComplete(from, result);
        }
        if (resourceCallback != null) {
            resourceCallback.onSuccess(from, result);
        }
        if (fileCallback != null) {
            fileCallback.onComplete(from, result);
        }
    }

    public void onFailure(ResourceFuture<File> from, ProcessException error) {
        if (requestCallback != null) {
            requestCallback.onFailure(from, error);
        }
        if (resourceCallback != null) {
            resourceCallback.onError(from, error);
        }
        if (fileCallback != null) {
            fileCallback.onFailure(from, error);
        }
    }
}
