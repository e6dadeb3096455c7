package com.renrelor.core.resource.cache;

import android.net.Uri;

import com.renrelor.core.task.ProgressCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Maps resource URIs to local files and saves downloaded data under them.
 */
public interface ResourceStore {

    /**
     * Save resource
     * 
     * @param in InputStream to save
     * @return File object
     */
    public File save(Uri uri, InputStream in);
    
    /**
     * len is the expected total size for progress; the callback is told after each chunk is
     * written.
     */
    public File saveWithProgress(Uri uri, InputStream in, long len, ProgressCallback callback);
    /**
     * Check existence
     */
    public boolean exists2(Uri uri);

    /**
     * Return the file pointed by uri
     */
    public File getFile(Uri uri);

    /**
     * Return the local path
     */
    public String getPath(Uri uri);

    /**
     * Open one stream for uri
     * 
     * @return InputStream
     * @throws FileNotFoundException
     */
    public InputStream openStream(Uri uri) throws FileNotFoundException;

    /**
     * Delete one file by uri
     */
    public void delete2(Uri uri);

}
