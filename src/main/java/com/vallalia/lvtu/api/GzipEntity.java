/*
 * Wraps another HTTP entity so its bytes are gzip-compressed when written, while getContent still
 * returns the uncompressed stream. Repeatability and streaming are taken from the wrapped entity.
 */
package com.vallalia.lvtu.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.AbstractHttpEntity;

public class GzipEntity extends AbstractHttpEntity{
    
    HttpEntity wrapped;
    
    public GzipEntity(HttpEntity wrapped){
        super();
        this.wrapped = wrapped;
        setContentType("application/examplestream");
    }
    
    @Override
    public InputStream getContent() throws IOException {
        return wrapped.getContent();
    }

    @Override
    public long getContentLength() {
        // Finds the length by compressing the whole wrapped content into memory and counting the
        // result; any IOException leaves size at 0. writeTo reads getContent again, so the
        // reported length matches only if each call yields the same content.
        int size = 0;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(baos);
            InputStream contentIn = wrapped.getContent();
            byte buf[] = new byte[2048];
            int len;
            while ((len = contentIn.read(buf)) != -1) {
                gzip.write(buf, 0, len);
            }  
            gzip.close();            
            size = baos.size();
        } catch (IOException e) {
        }
        return size;
    }

    @Override
    public boolean isRepeatable() {
        return wrapped.isRepeatable();
    }

    @Override
    public boolean isStreaming() {
        return wrapped.isStreaming();
    }

    @Override
    public void writeTo(OutputStream outs) {
        GZIPOutputStream gzip;
        try {
            if (outs == null) {
                throw new IllegalArgumentException("Output stream may not be null");
            }
            gzip = new GZIPOutputStream(outs);
            InputStream contentIn = wrapped.getContent();
            byte buf[] = new byte[2048];
            int len;
            while ((len = contentIn.read(buf)) != -1) {
                gzip.write(buf, 0, len);
            }  
            // Closing writes the gzip trailer and also closes outs.
            gzip.close();
        } catch (Throwable thrown) {
            // rethrow lets an IOException leave writeTo even though this override declares no
            // checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (E) thrown;
    }

}
