/*
 * Background job that resolves an image Resource to a drawable and hands the result to an
 * AsyncImageView. It first tries ResourceCompressor's memory copy, then loads by resource kind,
 * asks for a download when the original is not yet held, and falls back to the placeholder. Each
 * result goes to the view through view.post when attached, or into pendingAction otherwise, where
 * a later result replaces an earlier one.
 */
package com.vallalia.lvtu.ui.view;

import android.graphics.drawable.BitmapDrawable;

import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.LocalMicroResource;
import com.renrelor.core.resource.model.Resource;
import com.renrelor.core.task.BackgroundTask;

import java.lang.ref.WeakReference;

final class ImageLoadTask extends BackgroundTask {
    /**
     * Weak, so a queued task does not keep a discarded view alive.
     */
    private final WeakReference<AsyncImageView> viewRef;
    private final Resource resource;

    public ImageLoadTask(AsyncImageView view, Resource resource) {
        super();
        this.viewRef = new WeakReference<AsyncImageView>(view);
        this.resource = resource;
    }

    @Override
    public void execute() {
        AsyncImageView view = viewRef.get();
        // The view was collected, so nothing receives the result.
        if (view == null) {
            return;
        }
        // An in-memory drawable is delivered at once without changing loadState.
        BitmapDrawable drawable = ResourceCompressor.getInstance().getDrawable(resource);
        if (drawable != null) {
            if (view.attached) {
                view.post(new PostDrawableTask(this, view, drawable));
            } else {
                view.pendingAction = new CacheDrawableTask(this, view, drawable);
            }
            return;
        }

        try {
            if (resource instanceof LocalMicroResource) {
                drawable = ResourceCompressor.getInstance().loadMicroDrawable(
                        (LocalMicroResource) resource);
            } else if (resource instanceof CompressedResource) {
                CompressedResource res = (CompressedResource) resource;
                // Local files are loaded and compressed directly, with no download.
                if ("file".equals(res.getUri().getScheme())) {
                    drawable = ResourceCompressor.getInstance().loadCompressedDrawable(res);
                } else if (ResourceCompressor.getInstance().containsResource(res.getOriginalResource())) {
                    drawable = ResourceCompressor.getInstance().loadCompressedDrawable(res);
                } else {
                    // Only requests the download; drawable stays null, so the placeholder is shown
                    // for now.
                    ResourceCompressor.getInstance().requestResource(res.getOriginalResource());
                }
            } else if (ResourceCompressor.getInstance().containsResource(resource)) {
                drawable = ResourceCompressor.getInstance().getDrawable(resource);
            } else {
                ResourceCompressor.getInstance().requestResource(resource);
            }
            if (drawable != null) {
                // A loaded image is applied only while loadState is 0 and the view still shows
                // this resource, so a recycled view does not get a stale picture.
                if (view.loadState == 0) {
                    if (view.getResource().isSame(resource)) {
                        if (view.attached) {
                            view.post(new PostLoadedDrawableTask(this, view,
                                    drawable));
                        } else {
                            view.pendingAction = new CacheLoadedDrawableTask(
                                    this, view, drawable);
                        }
                    }
                }
            } else {
                if (view.attached) {
                    view.post(new PostPlaceholderTask(this, view));
                } else {
                    view.pendingAction = new CachePlaceholderTask(this, view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (view.attached) {
                view.post(new PostPlaceholderTask(this, view));
            } else {
                view.pendingAction = new CachePlaceholderTask(this, view);
            }
        }
    }
}
