package com.renrelor.core.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.network.RequestCallback;
import com.renrelor.core.network.ResourceCallback;
import com.renrelor.core.resource.cache.FileResourceStore;
import com.renrelor.core.resource.cache.RemoteResourceManager;
import com.renrelor.core.resource.cache.ResourceStore;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.LocalMicroResource;
import com.renrelor.core.resource.model.Resource;
import com.renrelor.core.task.ResourceFuture;
import com.renrelor.core.task.TaskQueue;
import com.renrelor.core.utils.ImageInfoReader;
import com.vallalia.lvtu.core.LvtuApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Hands out images: decoded bitmaps (full, scaled to a CompressedResource's size, or a device
 * image's micro thumbnail) kept in a memory cache, files of remote images downloaded into a
 * FileResourceStore, and scaled JPEG copies written to files. Observers registered here are told
 * (with the resource) when a download ends, on the download's thread.
 */
public class ResourceCompressor {

    private static final String TAG = "ResourceCompressor";

    private static ResourceCompressor instance;

    private final Context context;

    private final ResourceStore store;

    private final RemoteResourceManager manager;

    private final LruCache<Resource, BitmapDrawable> memory;

    public static synchronized ResourceCompressor getInstance() {
        if (instance == null) {
            instance = new ResourceCompressor(LvtuApplication.getInstance());
        }
        return instance;
    }

    ResourceCompressor(Context context) {
        this.context = context;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : context.getCacheDir();
        this.store = new FileResourceStore(executor, root, "lvtu", ".cache");
        this.manager = new RemoteResourceManager(context, store, new TaskQueue(executor));
        int kilobytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 1024 / 8);
        this.memory = new BitmapCache(kilobytes);
    }

    public void register(Observer observer) {
        manager.addObserver(observer);
    }

    public void unregister(Observer observer) {
        manager.deleteObserver(observer);
    }

    /**
     * Whether the resource can be read here without a download: a device image, a file, or a
     * remote image already stored; false while its download runs.
     */
    public boolean containsResource(Resource resource) {
        if (resource == null || resource.getUri() == null) {
            return false;
        }
        return manager.needsFetch(resource);
    }

    public boolean isCached(Resource resource) {
        return containsResource(resource);
    }

    /**
     * Whether the decoded image is in the memory cache.
     */
    public boolean isInMemory(Resource resource) {
        return resource != null && memory.get(resource) != null;
    }

    /**
     * The file the resource is read from: the file itself for file uris, else its place in the
     * store (which exists only once downloaded).
     */
    public File getFile(Resource resource) {
        return manager.getFile(resource.getUri());
    }

    /**
     * The image from the memory cache, else decoded (and cached) when it can be read here; null
     * otherwise. Plain resources are decoded no larger than the screen.
     */
    public BitmapDrawable getDrawable(Resource resource) {
        if (resource == null) {
            return null;
        }
        BitmapDrawable drawable = memory.get(resource);
        if (drawable != null) {
            return drawable;
        }
        if (resource instanceof LocalMicroResource) {
            return loadMicroDrawable((LocalMicroResource) resource);
        }
        if (resource instanceof CompressedResource) {
            return loadCompressedDrawable((CompressedResource) resource);
        }
        if (!containsResource(resource)) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = Math.max(metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = decode(resource, side, side, false);
        return remember(resource, bitmap);
    }

    /**
     * The image scaled to the resource's size (see {@link CompressedResource}), from the memory
     * cache or decoded from the original; null when the original cannot be read here.
     */
    public BitmapDrawable loadCompressedDrawable(CompressedResource resource) {
        BitmapDrawable drawable = memory.get(resource);
        if (drawable != null) {
            return drawable;
        }
        Bitmap bitmap = decode(resource.getOriginalResource(), resource.getWidth(),
                resource.getHeight(), resource.isCrop());
        return remember(resource, bitmap);
    }

    /**
     * The device's micro thumbnail of the image, or, when the device has none, the image cropped
     * to 96 x 96.
     */
    public BitmapDrawable loadMicroDrawable(LocalMicroResource resource) {
        BitmapDrawable drawable = memory.get(resource);
        if (drawable != null) {
            return drawable;
        }
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
                    resource.a(), MediaStore.Images.Thumbnails.MICRO_KIND, null);
        } catch (RuntimeException e) {
            Log.w(TAG, "no thumbnail for " + resource + ": " + e);
        }
        if (bitmap == null) {
            bitmap = decode(new Resource(resource.getUri()), LocalMicroResource.SIZE,
                    LocalMicroResource.SIZE, true);
        }
        return remember(resource, bitmap);
    }

    /**
     * Starts the download of a remote resource unless it runs already; observers are told when it
     * ends.
     */
    public ResourceFuture<File> requestResource(Resource resource) throws URISyntaxException {
        return manager.fetch(resource);
    }

    /**
     * Gives the resource's file to the callback: at once when it can be read here, else once
     * downloaded.
     */
    public void load(Resource resource, RequestCallback<File> callback) throws URISyntaxException {
        if (containsResource(resource)) {
            callback.onComplete(null, getFile(resource));
        } else {
            manager.loadWithCallback(resource, new CallbackAdapter(callback));
        }
    }

    public void download(Resource resource, ResourceCallback callback) throws URISyntaxException {
        if (containsResource(resource)) {
            callback.onSuccess(null, getFile(resource));
        } else {
            manager.loadWithCallback(resource, new CallbackAdapter(callback));
        }
    }

    void download(Resource resource, com.renrelor.core.request.RequestCallback callback)
            throws URISyntaxException {
        if (containsResource(resource)) {
            callback.onComplete(null, getFile(resource));
        } else {
            manager.loadWithCallback(resource, new CallbackAdapter(callback));
        }
    }

    /**
     * Writes the image, scaled to the resource's size and turned upright, as a JPEG to target.
     */
    public void compress(CompressedResource resource, File target) throws ProcessException {
        Bitmap bitmap = decode(resource.getOriginalResource(), resource.getWidth(),
                resource.getHeight(), resource.isCrop());
        if (bitmap == null) {
            throw new ProcessException("cannot decode " + resource.getOriginalResource());
        }
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(target));
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new ProcessException("cannot encode " + resource);
            }
        } catch (IOException e) {
            target.delete();
            throw new ProcessException(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }
            bitmap.recycle();
        }
    }

    private BitmapDrawable remember(Resource resource, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        memory.put(resource, drawable);
        return drawable;
    }

    /**
     * Decodes the image at about width x height and turns it upright: crop fills the size and cuts
     * off what is beyond it, otherwise the image fits inside it keeping its proportions (never
     * enlarged). Null when it cannot be read or memory runs out.
     */
    Bitmap decode(Resource original, int width, int height, boolean crop) {
        if (original == null || original.getUri() == null || width <= 0 || height <= 0) {
            return null;
        }
        File file = sourceFile(original);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decodeStream(original, file, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int degrees = file == null ? 0 : ImageInfoReader.readRotationDegree(file.getPath());
            int srcWidth = degrees % 180 == 0 ? options.outWidth : options.outHeight;
            int srcHeight = degrees % 180 == 0 ? options.outHeight : options.outWidth;
            int sample = 1;
            while (crop ? (srcWidth / (sample * 2) >= width && srcHeight / (sample * 2) >= height)
                    : (srcWidth / (sample * 2) >= width || srcHeight / (sample * 2) >= height)) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decodeStream(original, file, options);
            if (bitmap == null) {
                return null;
            }
            return scale(bitmap, degrees, width, height, crop);
        } catch (FileNotFoundException e) {
            Log.w(TAG, "cannot open " + original + ": " + e.getMessage());
            return null;
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "out of memory decoding " + original);
            memory.evictAll();
            return null;
        }
    }

    private Bitmap decodeStream(Resource resource, File file, BitmapFactory.Options options)
            throws FileNotFoundException {
        if (file != null) {
            if (!file.isFile()) {
                throw new FileNotFoundException(file.getPath());
            }
            return BitmapFactory.decodeFile(file.getPath(), options);
        }
        InputStream in = context.getContentResolver().openInputStream(resource.getUri());
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Log.w(TAG, e);
            }
        }
    }

    /**
     * The local file of a file or remote resource; null for content uris.
     */
    private File sourceFile(Resource resource) {
        String scheme = resource.getUri().getScheme();
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return new File(resource.getUri().getPath());
        }
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return manager.getFile(resource.getUri());
        }
        return null;
    }

    private static Bitmap scale(Bitmap bitmap, int degrees, int width, int height, boolean crop) {
        int srcWidth = degrees % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
        int srcHeight = degrees % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
        float ratio = crop ? Math.max((float) width / srcWidth, (float) height / srcHeight)
                : Math.min((float) width / srcWidth, (float) height / srcHeight);
        if (ratio > 1f) {
            ratio = 1f;
        }
        int x = 0;
        int y = 0;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (crop) {
            int keepWidth = Math.min(srcWidth, Math.round(width / ratio));
            int keepHeight = Math.min(srcHeight, Math.round(height / ratio));
            if (degrees % 180 != 0) {
                int t = keepWidth;
                keepWidth = keepHeight;
                keepHeight = t;
            }
            x = (w - keepWidth) / 2;
            y = (h - keepHeight) / 2;
            w = keepWidth;
            h = keepHeight;
        }
        if (ratio == 1f && degrees == 0 && x == 0 && y == 0 && w == bitmap.getWidth()
                && h == bitmap.getHeight()) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, x, y, w, h, matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    static class BitmapCache extends LruCache<Resource, BitmapDrawable> {

        BitmapCache(int kilobytes) {
            super(kilobytes);
        }

        @Override
        protected int sizeOf(Resource key, BitmapDrawable value) {
            Bitmap bitmap = value.getBitmap();
            return bitmap == null ? 1 : Math.max(1, bitmap.getRowBytes() * bitmap.getHeight() / 1024);
        }
    }
}
