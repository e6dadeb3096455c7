package com.renrelor.core.c;

import java.net.URI;

/**
 * A request to one address of an API: a() makes the runnable request, which the API client then
 * queues. Its result or error goes to the callback, which hands it on to the listener.
 */
public class ApiRequest {

    final ApiClient client;

    final int method;

    final URI uri;

    final RequestListener listener;

    protected ApiRequest(ApiClient client, int method, URI uri, RequestListener listener) {
        this.client = client;
        this.method = method;
        this.uri = uri;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T> QueuedRequest<T> a(com.renrelor.core.c.c.EntityParser<T> parser, com.renrelor.core.c.b.RequestBody<?> entity,
            RequestResultCallback<T> callback) {
        return new RequestTask<T>(client.b, new RequestSpec<T>(method, uri, entity), parser, callback,
                (RequestListener<T>) listener);
    }
}
