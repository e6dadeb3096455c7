/*
 * Downloads one resource with an HTTP GET and stores the body. The constructor turns the
 * resource's uri into a java.net.URI, and createFuture wraps the task so a queue can run it.
 * load(), called from that future, fetches the body and writes it to the store, with or without
 * progress reports. The outcome reaches the subclass through onComplete or onFailure. All tasks
 * share one lazily built client.
 */
package com.renrelor.core.task;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.resource.cache.ResourceStore;
import com.renrelor.core.resource.model.Resource;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Downloads a resource over HTTP into a store; subclasses are told the stored file or the error.
 */
public abstract class ResourceTask {

    private static HttpClient client;

    protected final Resource resource;

    private final URI uri;

    private final ResourceStore store;

    private final ProgressCallback progress;

    public ResourceTask(Resource resource, ResourceStore store) throws URISyntaxException {
        this(resource, store, null);
    }

    /**
     * @param progress told the progress after each chunk written, may be null
     */
    public ResourceTask(Resource resource, ResourceStore store, ProgressCallback progress)
            throws URISyntaxException {
        this.resource = resource;
        // Parsing here makes a malformed uri fail at construction with URISyntaxException, before
        // anything is queued.
        this.uri = new URI(resource.getUri().toString());
        this.store = store;
        this.progress = progress;
    }

    public abstract void onComplete(ResourceFuture<File> from, File result);

    public abstract void onFailure(ResourceFuture<File> from, ProcessException error);

    public ResourceFuture<File> createFuture() {
        return new ResourceFuture<File>(this);
    }

    /**
     * Fetches the resource and saves it in the store.
     */
    File load() throws IOException {
        HttpResponse response = getClient().execute(new HttpGet(uri));
        int status = response.getStatusLine().getStatusCode();
        HttpEntity entity = response.getEntity();
        // Any status other than 200, or a response with no body, is an error. A body that did
        // arrive is consumed first, so its connection returns to the pooled manager for reuse.
        if (status != 200 || entity == null) {
            if (entity != null) {
                entity.consumeContent();
            }
            throw new ProcessException("HTTP " + status + " for " + uri);
        }
        InputStream in = entity.getContent();
        try {
            // With a callback, the response's content length (negative when unknown) is passed
            // along, so the store can report progress against it.
            if (progress != null) {
                return store.saveWithProgress(resource.getUri(), in, entity.getContentLength(), progress);
            }
            return store.save(resource.getUri(), in);
        } finally {
            in.close();
        }
    }

    /**
     * The one HTTP client that downloads and API requests share.
     */
    public static synchronized HttpClient getClient() {
        if (client == null) {
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            // Connecting may take up to 20 seconds, and each read may wait up to 30 seconds for
            // data before it fails.
            HttpConnectionParams.setConnectionTimeout(params, 20000);
            HttpConnectionParams.setSoTimeout(params, 30000);
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            // The thread-safe connection manager lets downloads on several executor threads use
            // this single client at once. The synchronized method ensures the client is built only
            // once.
            client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
        }
        return client;
    }
}
