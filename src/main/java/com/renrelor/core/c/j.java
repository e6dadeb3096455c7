package com.renrelor.core.c;

import com.renrelor.core.task.ResourceTask;

import org.apache.http.client.HttpClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs requests on an executor with one shared HTTP client.
 */
public class j {

    private final Executor executor;

    public j(Executor executor) {
        this.executor = executor;
    }

    public j() {
        this(Executors.newFixedThreadPool(2));
    }

    /**
     * Queues the request; it runs on the executor.
     */
    public void a(a_2<?> request) {
        executor.execute(request);
    }

    public HttpClient c() {
        return ResourceTask.getClient();
    }
}
