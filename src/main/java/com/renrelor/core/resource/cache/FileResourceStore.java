/*
 * Keeps resources as files in a cache directory, one file per remote URI, named by KeyEncoder from
 * the full URI text; a URI with the file scheme maps to its own path instead. Both save methods
 * copy the input into a ".tmp" sibling and only then rename it onto the final name that getFile,
 * exists2, openStream and delete2 use. On an I/O error they delete the temp file and rethrow the
 * IOException unchecked. The constructor creates the cache directory and trims it once.
 */
package com.renrelor.core.resource.cache;

import android.net.Uri;
import android.util.Log;

import com.renrelor.core.task.ProgressCallback;
import com.renrelor.core.utils.FileHasher;
import com.renrelor.core.utils.KeyEncoder;
import com.renrelor.core.resource.model.TransferProgress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ThreadPoolExecutor;

public class FileResourceStore implements ResourceStore {

    ThreadPoolExecutor executor;

    private File cacheDir;

    private File rootDir;

    public FileResourceStore(ThreadPoolExecutor executor, File tmpDir,
            String sdcardDir, String cacheDir) {
        this.executor = executor;
        rootDir = new File(tmpDir, sdcardDir);
        // The cache directory is tmpDir/sdcardDir/cacheDir, and it is created here before
        // trimCache lists it.
        File dir = new File(rootDir, cacheDir);
        FileHasher.ensureDirectory(dir, true);
        this.cacheDir = dir;
        trimCache();
    }

    /**
     * Deletes a file, or a directory together with everything in it.
     * 
     * @param file file or directory to delete
     */
    private void deleteRecursive(File file) {
        if (file.isFile()) {
            Log.d("FileSysHandler", "Deleting: " + file.getName());
            file.delete();
        } else if (file.isDirectory()) {
            // A directory is emptied child by child before its own delete, since File.delete only
            // removes an empty directory.
            for (String child : file.list())
                deleteRecursive(new File(file, child));
            file.delete();
        }
    }

    @Override
    public File save(Uri uri, InputStream in) {
        BufferedInputStream buffIn = new BufferedInputStream(in);
        File tempFile = getTempFile(uri);
        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(
                    tempFile));
            try {
                byte[] buf = new byte[2048];
                int len;
                // read returns -1 at end of stream, which ends the loop; data is copied in chunks
                // of up to 2048 bytes.
                while ((len = buffIn.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // Closing in finally flushes the buffered output and releases the temp file even
                // when the copy throws, before deleteRecursive removes it.
                out.close();
            }
            File newFile = getFile(uri);
            // The final name is given only after the whole body has been written to the temp file.
            tempFile.renameTo(newFile);
            return newFile;
        } catch (IOException e) {
            deleteRecursive(tempFile);
            throw rethrow(e);
        }
    }

    @Override
    public File saveWithProgress(Uri uri, InputStream in, long len,
            ProgressCallback callback) {
        BufferedInputStream buffIn = new BufferedInputStream(in);
        File tempFile = getTempFile(uri);
        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(
                    tempFile));
            try {
                // One progress object is advanced and passed to the callback after each chunk is
                // written.
                TransferProgress ps = new TransferProgress((int) len);
                byte[] buf = new byte[2048];
                int bufLen;
                while ((bufLen = buffIn.read(buf)) > 0) {
                    out.write(buf, 0, bufLen);
                    ps.advance(bufLen);
                    // For example, a 5000-byte body read in full chunks gives three calls, after
                    // 2048, 4096 and 5000 bytes.
                    callback.onProgress(ps);
                }
            } finally {
                out.close();
            }
            File newFile = getFile(uri);
            tempFile.renameTo(newFile);
            return newFile;
        } catch (IOException e) {
            deleteRecursive(tempFile);
            throw rethrow(e);
        }
    }

    public void trimCache() {
        String[] files = cacheDir.list();
        if (files == null)
            return;

        int total = files.length;
        // Trimming only starts above 1000 entries. With 1200 entries, end is 1149 and i runs from
        // 1199 down to 1150, so the last 50 names in File.list order are deleted.
        if (total > 1000) {
            int count = 50;
            for (int i = files.length - 1, end = files.length - 1 - count; i > end; i--) {
                File file = new File(cacheDir, files[i]);
                file.delete();
            }
        }
    }

    @Override
    public boolean exists2(Uri uri) {
        return this.getFile(uri).exists();
    }

    @Override
    public File getFile(Uri uri) {
        String scheme = uri.getScheme();
        // The scheme is matched case-insensitively, so "FILE" and "file" both map straight to the
        // URI's path.
        if (scheme.equalsIgnoreCase("file")) {
            return new File(uri.getPath());
        } else {
            // This name must stay the same as the one built in getTempFile (minus ".tmp") and in
            // getPath, or renamed files would not be found.
            return new File(cacheDir.toString() + File.separator
                    + KeyEncoder.encode(uri.toString()));
        }
    }

    public File getTempFile(Uri uri) {
        // Same path as getFile for a remote URI, plus ".tmp".
        return new File(cacheDir.toString() + File.separator
                + KeyEncoder.encode(uri.toString()) + ".tmp");
    }

    @Override
    public String getPath(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme.equalsIgnoreCase("file")) {
            return uri.getPath();
        } else {
            return cacheDir.toString() + File.separator
                    + KeyEncoder.encode(uri.toString());
        }
    }

    @Override
    public InputStream openStream(Uri uri) throws FileNotFoundException {
        return new FileInputStream(getFile(uri));
    }

    @Override
    public void delete2(Uri uri) {
        File file = this.getFile(uri);
        if (file.exists()) {
            deleteRecursive(file);
        }
    }

    /**
     * Rethrows a checked exception without declaring it, since the store
     * methods declare none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, and the cast is erased, so the
        // original checked exception propagates unchanged. The RuntimeException return type lets
        // callers write "throw rethrow(e)".
        throw (T) thrown;
    }

}
