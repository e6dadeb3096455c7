package com.renrelor.core.resource;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.request.RequestCallback;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Observer;

/**
 * Short names of {@link ResourceCompressor}, handing on to it.
 */
public class ResourceCompressorFacade {

    private static final ResourceCompressorFacade INSTANCE = new ResourceCompressorFacade();

    public static ResourceCompressorFacade a() {
        return INSTANCE;
    }

    private ResourceCompressor compressor() {
        return ResourceCompressor.getInstance();
    }

    public void a(Observer observer) {
        compressor().register(observer);
    }

    public void b(Observer observer) {
        compressor().unregister(observer);
    }

    /**
     * Whether the image is decoded in memory, so {@link #d(Resource)} returns at once.
     */
    public boolean a(Resource resource) {
        return compressor().isInMemory(resource);
    }

    /**
     * Whether the resource can be read without a download.
     */
    public boolean b(Resource resource) {
        return compressor().containsResource(resource);
    }

    public File c(Resource resource) {
        return compressor().getFile(resource);
    }

    public BitmapDrawable d(Resource resource) {
        return compressor().getDrawable(resource);
    }

    /**
     * Starts the download of a remote resource.
     */
    public void e(Resource resource) throws URISyntaxException {
        compressor().requestResource(resource);
    }

    public BitmapDrawable a(CompressedResource resource) {
        return compressor().loadCompressedDrawable(resource);
    }

    /**
     * Writes the scaled image to target; on failure target is not written and the error is
     * logged.
     */
    public void a(CompressedResource resource, File target) {
        try {
            compressor().compress(resource, target);
        } catch (ProcessException e) {
            Log.e("ResourceCompressor", "compress failed: " + resource, e);
        }
    }

    /**
     * Gives the resource's file to the callback, downloading it first when needed.
     */
    public void a(Resource resource, RequestCallback callback) throws URISyntaxException {
        compressor().download(resource, callback);
    }
}
