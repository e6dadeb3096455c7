package com.renrelor.widget;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.network.Request;
import com.renrelor.core.network.RequestCallback;
import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.Resource;
import com.renrelor.core.resource.model.CompressedResource;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Loads one resource for a view: decodes it when it can be read here, else downloads it (the
 * original of a compressed resource) and then has the view load again. The drawable, or
 * defaultDrawable when there is none yet, is posted to the view when it is attached, else kept
 * until it is.
 */
class ImageLoader implements Runnable {

    final AsyncImageView view;

    final Resource resource;

    ImageLoader(AsyncImageView view, Resource resource) {
        this.view = view;
        this.resource = resource;
    }

    public void run() {
        ResourceCompressor compressor = ResourceCompressor.getInstance();
        Resource source = resource instanceof CompressedResource
                ? ((CompressedResource) resource).getOriginalResource() : resource;
        BitmapDrawable drawable = null;
        try {
            if (compressor.containsResource(source)) {
                drawable = compressor.getDrawable(resource);
            } else {
                compressor.load(source, new ReloadCallback(view, resource));
            }
        } catch (URISyntaxException e) {
            Log.w("AsyncImageView", "bad uri " + resource, e);
        } catch (RuntimeException e) {
            Log.w("AsyncImageView", "cannot load " + resource, e);
        }
        if (!resource.isSame(view.getResource())) {
            return;
        }
        if (drawable != null) {
            if (view.attached) {
                view.post(new PostBitmapDrawableRunnable(this, view, drawable));
            } else {
                view.attachedRunnable = new AttachedBitmapDrawableRunnable(this, view, drawable);
            }
        } else {
            if (view.attached) {
                view.post(new PostDefaultBitmapRunnable(this, view));
            } else {
                view.attachedRunnable = new AttachedDefaultBitmapRunnable(this, view);
            }
        }
    }

    /**
     * Has the view load again once the download ended, if it still shows the resource.
     */
    static class ReloadCallback implements RequestCallback<File> {
        final AsyncImageView view;
        final Resource resource;

        ReloadCallback(AsyncImageView view, Resource resource) {
            this.view = view;
            this.resource = resource;
        }

        public void onComplete(Request<File> request, File result) {
            if (resource.isSame(view.getResource())) {
                view.reload();
            }
        }

        public void onFailure(Request<File> request, ProcessException error) {
            Log.w("AsyncImageView", "download failed " + resource + ": " + error);
        }
    }
}
