package com.renrelor.core.task;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.resource.model.TransferProgress;

import java.io.File;

/**
 * Told the progress of a download, then its file or its error; called on the download's thread.
 */
public interface ProgressCallback {

    void onProgress(TransferProgress progress);

    void onComplete(ResourceFuture<File> from, File result);

    void onFailure(ResourceFuture<File> from, ProcessException error);
}
