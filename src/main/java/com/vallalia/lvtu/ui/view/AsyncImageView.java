/*
 * An ImageView that shows a Resource. It takes the image from ResourceCompressorFacade at once
 * when the facade reports it ready; otherwise it queues an ImageLoadTask on a shared thread pool.
 * setResource decides whether to load from loadState and resource.a, cancelling any running load
 * first. Detaching cancels the load and drops pendingAction, and attaching runs pendingAction
 * once.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.renrelor.core.resource.model.Resource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncImageView extends android.widget.ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0 means the image must be loaded. setResource sets 1 after a synchronous load and skips work
     * while loadState is nonzero and resource.a(oldResource) holds.
     */
    int loadState;//1.图片已显示

    Runnable pendingAction;
    boolean attached;

    Resource resource;
    Drawable defaultDrawable;

    Future<?> loadTask;

    private void resetImage(boolean releaseResource) {
        cancelLoad();

        if (releaseResource) {
            setImageDrawable(null);
        }
    }

    public void cancelLoad() {
        if (null != loadTask) {
            // Passing true interrupts the worker if the task is already running.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Repeats setResource with the current resource; whether that reloads depends on loadState and
     * resource.a.
     */
    public void reload() {
        setResource(resource);
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        Resource oldResource = getResource();

        this.resource = resource;

        if (null == this.resource) {
            loadState = 0;
            setImageDrawable(defaultDrawable);
        } else {
            if (!this.resource.a(oldResource)) {
                loadState = 0;
            }

            if (0 == loadState) {
                pendingAction = null;
                // Cancels any earlier load and clears the image before the new load starts.
                resetImage(true);

                if (com.renrelor.core.resource.ResourceCompressorFacade.a().a(this.resource)) {
                    BitmapDrawable drawable = com.renrelor.core.resource.ResourceCompressorFacade.a().d(this.resource);
                    if (drawable != null) {
                        setImageDrawable(drawable);
                        loadState = 1;
                    } else {
                        setImageDrawable(defaultDrawable);
                    }
                } else {
                    loadTask = EXECUTOR.submit(new ImageLoadTask(this, this.resource));
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;

        if (null != pendingAction) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelLoad();
        super.onDetachedFromWindow();
        attached = false;
        pendingAction = null;
    }

    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    static final ExecutorService EXECUTOR;

    static {
        // Keeps 1 or 2 threads on one- or two-core devices and uses 3 otherwise; for example, 8
        // cores give 3 threads.
        int poolSize = Math.round(Runtime.getRuntime().availableProcessors());
        switch (poolSize) {
            case 2:
            case 1:break;
            default:poolSize = 3;break;
        }
        EXECUTOR = Executors.newFixedThreadPool(poolSize, new NamedThreadFactory());
    }
}
