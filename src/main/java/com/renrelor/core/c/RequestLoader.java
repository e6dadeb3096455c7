package com.renrelor.core.c;

import com.renrelor.core.task.ResourceTask;

import org.apache.http.client.HttpClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs requests on an executor with one shared HTTP client.
 */
public class RequestLoader {

    private final Executor executor;

    public RequestLoader(Executor executor) {
        this.executor = executor;
    }

    public RequestLoader() {
        this(Executors.newFixedThreadPool(2));
    }

    /**
     * Queues the request; it runs on the executor.
     */
    public void a(QueuedRequest<?> request) {
        executor.execute(request);
    }

    public HttpClient c() {
        return ResourceTask.getClient();
    }
}
