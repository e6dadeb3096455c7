package com.renrelor.widget;

import java.util.concurrent.ThreadFactory;

/**
 * Simple thread factory that gives its threads a fixed name.
 */
final class PhotoThreadFactory implements ThreadFactory {
    private final String threadName;

    /**
     * Constructs a thread factory whose threads are named "Photo".
     */
    public PhotoThreadFactory() {
        this("Photo");
    }
    
    /**
     * Constructs a thread factory with the given name.
     * @param name the name to use for each thread created by this factory
     */
    public PhotoThreadFactory(String name) {
        threadName = name;
    }

    /** {@inheritDoc} */
    public Thread newThread(Runnable runnable) {
        // A null name falls back to Thread's default naming. Threads inherit daemon status and
        // priority from the caller, and they all share one name.
        return (threadName != null) ? new Thread(runnable, threadName) : new Thread(runnable);
    }
}
