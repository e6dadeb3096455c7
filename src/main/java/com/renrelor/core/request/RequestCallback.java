package com.renrelor.core.request;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.resource.model.ProgressInfo;

import java.io.File;

/**
 * Told the progress of a download, then its file or its error.
 */
public interface RequestCallback {

    void onProgress(ProgressInfo progress);

    void onComplete(Request<File> request, File result);

    void onFailure(Request<File> request, ProcessException error);
}
