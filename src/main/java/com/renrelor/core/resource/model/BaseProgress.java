package com.renrelor.core.resource.model;

/**
 * Progress of a transfer.
 */
public class BaseProgress {

    protected int total;

    protected int done;

    /**
     * Percent done, 0 to 100; 0 while the total is unknown.
     */
    public int c() {
        if (total <= 0) {
            return 0;
        }
        return (int) Math.min(100L, done * 100L / total);
    }

    @Override
    public String toString() {
        return done + "/" + total;
    }
}
