package com.renrelor.core.network;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.resource.model.ResourceStatus;

/**
 * Told the progress of a request, then its result or its error.
 */
public interface RequestCallback<T> {

    void onUpdate(ResourceStatus status);

    void onComplete(Request<T> request, T result);

    void onFailure(Request<T> request, ProcessException error);
}
