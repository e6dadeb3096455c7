package com.renrelor.core.c;

/**
 * A queued request or download: runs once on the executor it is given to. d() is the request it
 * was made from (null for downloads).
 */
public abstract class QueuedRequest<T> implements Runnable {

    private final RequestSpec<T> request;

    protected QueuedRequest() {
        this(null);
    }

    protected QueuedRequest(RequestSpec<T> request) {
        this.request = request;
    }

    public RequestSpec<T> d() {
        return request;
    }

    /**
     * The listener that the request's callback hands the result on to; null for downloads.
     */
    public RequestListener<T> getListener() {
        return null;
    }

    public abstract void run();
}
