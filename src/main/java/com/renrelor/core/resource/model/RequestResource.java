/*
 * Lets one listener follow a remote resource's download. The download calls onProgress, then
 * onComplete or onFailure, and each call goes to whatever listener is set at that moment, if any.
 * The latest progress is kept even when no listener is set, so one attached later can read it
 * through b().
 */
package com.renrelor.core.resource.model;

import android.net.Uri;

import com.renrelor.core.c.FileDownloadListener;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.task.ProgressCallback;
import com.renrelor.core.task.ResourceFuture;

import java.io.File;

/**
 * A remote resource whose download reports its progress and its end to one listener (a view).
 */
public class RequestResource extends Resource implements ProgressCallback {

    private volatile FileDownloadListener listener;

    private volatile BaseProgress status;

    public RequestResource(String uri) {
        super(uri);
    }

    public RequestResource(Uri uri) {
        super(uri);
    }

    public void a(FileDownloadListener listener) {
        this.listener = listener;
    }

    public void a() {
        this.listener = null;
    }

    /**
     * The progress of the running or last download; null before one started.
     */
    public BaseProgress b() {
        return status;
    }

    public void onProgress(TransferProgress progress) {
        status = progress;
        // Each callback reads the volatile field once into a local. A listener cleared by a()
        // between the null check and the call is then never dereferenced as null.
        FileDownloadListener l = listener;
        if (l != null) {
            l.a(progress);
        }
    }

    public void onComplete(ResourceFuture<File> from, File result) {
        FileDownloadListener l = listener;
        if (l != null) {
            l.a(from, result);
        }
    }

    public void onFailure(ResourceFuture<File> from, ProcessException error) {
        FileDownloadListener l = listener;
        if (l != null) {
            l.a(from, error);
        }
    }
}
