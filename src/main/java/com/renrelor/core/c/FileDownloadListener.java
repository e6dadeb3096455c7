package com.renrelor.core.c;

import com.renrelor.core.resource.model.BaseProgress;

import java.io.File;

/**
 * Listener of a download: told its progress, then the file or the error.
 */
public interface FileDownloadListener {

    void a(QueuedRequest<File> request, File result);

    void a(QueuedRequest<File> request, com.renrelor.core.b.a_2 error);

    void a(BaseProgress status);
}
