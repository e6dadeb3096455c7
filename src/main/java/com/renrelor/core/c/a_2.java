package com.renrelor.core.c;

/**
 * A queued request or download: runs once on the executor it is given to. d() is the request it
 * was made from (null for downloads).
 */
public abstract class a_2<T> implements Runnable {

    private final q<T> request;

    protected a_2() {
        this(null);
    }

    protected a_2(q<T> request) {
        this.request = request;
    }

    public q<T> d() {
        return request;
    }

    /**
     * The listener that the request's callback hands the result on to; null for downloads.
     */
    public b_2<T> getListener() {
        return null;
    }

    public abstract void run();
}
