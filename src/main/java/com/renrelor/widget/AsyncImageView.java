/*
 * setResource decides what shows. A null resource cancels the load and shows defaultDrawable, and
 * a resource already showing (isSame and state 1) is left alone. Otherwise the pending load and
 * pending attach work are dropped, and the image either shows at once from memory or
 * defaultDrawable shows while an ImageLoadRunnable is submitted. The loader's result is posted
 * when attached, or kept in attachedRunnable for onAttachedToWindow to run once, and reload
 * submits a fresh load after a download.
 */
package com.renrelor.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.Resource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * An ImageView that shows a Resource: at once when it is decoded in memory, otherwise loaded on a
 * small thread pool (remote images are downloaded first) while defaultDrawable shows. state is 1
 * once the resource's image shows.
 */
public class AsyncImageView extends ImageView {

    /**
     * Between one and three threads: eight processors give 3, two give 2, and the max keeps the
     * count at least 1.
     */
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(
            Math.min(3, Math.max(1, Runtime.getRuntime().availableProcessors())),
            new PhotoThreadFactory());

    Drawable defaultDrawable;

    /**
     * 0 until the current resource's image shows; setting a different resource resets it.
     */
    int state;

    /**
     * Kept in step by the window callbacks below, so a loader can tell whether to post now or
     * wait.
     */
    boolean attached;

    /**
     * Work held for the next attach; setResource clears it so a result for an earlier resource is
     * not shown on attach.
     */
    Runnable attachedRunnable;

    Resource resource;

    Future<?> loadTask;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultDrawable(Drawable drawable) {
        this.defaultDrawable = drawable;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        Resource old = this.resource;
        this.resource = resource;
        if (resource == null) {
            cancelLoad();
            state = 0;
            setImageDrawable(defaultDrawable);
            return;
        }
        // The same resource keeps its state: one already showing returns below without reloading,
        // while one still at 0 is loaded again.
        if (!resource.isSame(old)) {
            state = 0;
        }
        if (state != 0) {
            return;
        }
        cancelLoad();
        attachedRunnable = null;
        ResourceCompressor compressor = ResourceCompressor.getInstance();
        if (compressor.isInMemory(resource)) {
            BitmapDrawable drawable = compressor.getDrawable(resource);
            // isInMemory can hold while getDrawable still returns null; then the background load
            // below runs instead.
            if (drawable != null) {
                setImageDrawable(drawable);
                state = 1;
                return;
            }
        }
        setImageDrawable(defaultDrawable);
        loadTask = EXECUTOR.submit(new ImageLoadRunnable(this));
    }

    /**
     * Loads the current resource on the calling thread and shows it (on the UI thread).
     */
    public void loadImage() {
        // Read once, so the loader works on one resource even if setResource runs meanwhile.
        Resource current = resource;
        if (current != null) {
            new ImageLoader(this, current).run();
        }
    }

    void reload() {
        loadTask = EXECUTOR.submit(new ImageLoadRunnable(this));
    }

    public void cancelLoad() {
        if (loadTask != null) {
            // true interrupts the task if it is running.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (attachedRunnable != null) {
            attachedRunnable.run();
            attachedRunnable = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }
}
