/*
 * Thread factory that gives every thread it creates the same name, "Photo" by default or the one
 * passed in; a null name falls back to the platform's default thread naming.
 */
package com.vallalia.lvtu.ui.view;

import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory implements ThreadFactory {
	
	private final String threadName;

	public NamedThreadFactory() {
		threadName = "Photo";
	}

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(Runnable r) {
    	return threadName != null ? new Thread(r, threadName) : new Thread(r);
    }
}
