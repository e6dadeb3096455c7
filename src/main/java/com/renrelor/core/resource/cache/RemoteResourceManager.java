/*
 * Coordinates resource downloads and reads of stored results. The tasks map keys each running
 * Resource to its future, so a repeated load or fetch for the same resource gets the running
 * future instead of queueing a second task. New tasks are CallbackResourceTask or
 * HttpResourceTask: each is put into the map and then enqueued on the TaskQueue. When a task ends
 * it removes its entry, marks the manager changed and notifies observers with the resource; on
 * failure it also deletes the stored file. openStream and decodeBitmap read results through the
 * ResourceStore.
 */
package com.renrelor.core.resource.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.renrelor.core.exception.ServerException;
import com.renrelor.core.task.ProgressCallback;
import com.renrelor.core.task.ResourceFuture;
import com.renrelor.core.task.TaskQueue;
import com.renrelor.core.resource.model.LocalResource;
import com.renrelor.core.resource.model.RequestResource;
import com.renrelor.core.resource.model.Resource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Manages remote resources and notifies observers when a download ends.
 * 
 */
public class RemoteResourceManager extends Observable {

    private final boolean enabled = false;

    /**
     * Shared with the task classes, which remove their own entry when they end; a
     * ConcurrentHashMap lets it be read and changed from several threads.
     */
    Map<Resource, ResourceFuture> tasks;

    ResourceStore storage;

    private TaskQueue taskQueue;

    private Context context;

    public RemoteResourceManager(Context context, ResourceStore storage,
            TaskQueue taskQueue) {
        this.context = context;
        this.storage = storage;
        this.taskQueue = taskQueue;
        this.tasks = new ConcurrentHashMap<Resource, ResourceFuture>();
    }

    /**
     * The request also receives its own progress callbacks.
     */
    public ResourceFuture<File> load(RequestResource request)
            throws URISyntaxException {
        return loadWithCallback(request, request);
    }

    /**
     * Returns the running task for the resource, or queues a new one.
     */
    public ResourceFuture<File> loadWithCallback(Resource request,
            ProgressCallback callback) throws URISyntaxException {
        ResourceFuture<File> future = this.tasks.get(request);
        if (future == null) {
            // request is used both as the resource to load and as the map key. callback is used
            // both as the task's progress callback and as the one told about the result.
            future = (new CallbackResourceTask(this, request, storage, callback,
                    request, callback)).createFuture();
            // The entry is in place before enqueue, so it exists before the task can reach its own
            // remove.
            this.tasks.put(request, future);
            this.taskQueue.enqueue(future);
        }
        return future;
    }

    /**
     * Declared here so the tasks of this package can mark the change before notifying.
     */
    @Override
    protected synchronized void setChanged() {
        super.setChanged();
    }

    public File getFile(Uri uri) {
        return storage.getFile(uri);
    }

    /**
     * False while the resource is still loading; true for local or stored
     * resources.
     */
    public boolean needsFetch(Resource resource) {
        if (this.tasks.containsKey(resource)) {
            return false;
        } else if (resource instanceof LocalResource) {
            return true;
        } else {
            return storage.exists2(resource.getUri());
        }
    }

    public InputStream openStream(Uri uri) {
        // Stays null when opening fails with an IOException or OutOfMemoryError; both are only
        // logged, so callers must handle a null stream.
        InputStream ret = null;
        try {
            ret = storage.openStream(uri);
        } catch (IOException e) {
            Log.e("RemoteResourceManager", e.getMessage());
        } catch (OutOfMemoryError e) {
            Log.e("RemoteResourceManager", e.getMessage());
        }
        return ret;
    }

    public InputStream openStream(Resource resource) {
        return openStream(resource.getUri());
    }

    public Bitmap decodeBitmap(Resource resource) throws ServerException {
        Bitmap bitmap = null;

        try {
            InputStream in = openStream(resource);
            try {
                // The first attempt decodes at full size with default options.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                closeStream(in);
            }
        } catch (OutOfMemoryError e) {
            try {
                // The retry uses RGB_565 and inSampleSize 2, which halves each side: a 2000x1500
                // image decodes at 1000x750, a quarter of the pixels. The stream is reopened
                // because the first one was already consumed.
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                opt.inSampleSize = 2;
                InputStream in2 = openStream(resource);
                try {
                    bitmap = BitmapFactory.decodeStream(in2, null, opt);
                } finally {
                    closeStream(in2);
                }
            } catch (OutOfMemoryError e2) {
                throw new ServerException(2004, e2);
            }
        }
        return bitmap;
    }

    private static void closeStream(InputStream in) {
        // The null check matters because openStream returns null on failure.
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Log.e("RemoteResourceManager", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Only http and https resources can be fetched.
     */
    public ResourceFuture<File> fetch(Resource request) throws URISyntaxException {
        ResourceFuture<File> future;
        // A RequestResource always goes through load, which does its own lookup of a running task.
        if (request instanceof RequestResource) {
            future = this.load((RequestResource) request);
        } else if ((future = this.tasks.get(request)) != null) {
            // The running task is returned.
        } else {
            // The scheme is lowercased, so "HTTPS" is accepted; any scheme other than http or
            // https ends in the RuntimeException below.
            String scheme = request.getUri().getScheme()
                    .toLowerCase();
            if (scheme.equals("http") || scheme.equals("https")) {
                future = (new HttpResourceTask(this, request, storage, request))
                        .createFuture();
                this.tasks.put(request, future);
                this.taskQueue.enqueue(future);
            } else {
                throw new RuntimeException("request only support http");
            }
        }
        return future;
    }

}
