/*
 * A Runnable that sets the fragment's progress to 100 with the given start and end, then refreshes
 * its prompt.
 */
package com.vallalia.lvtu.fragment;

class ProgressUpdater implements Runnable {

    private final LoadCitiesTask host;
    private final Long start;
    private final Long end;

    ProgressUpdater(LoadCitiesTask host, Long start, Long end) {
        this.host = host;
        this.start = start;
        this.end = end;
    }

    public void run() {
        // Unboxing a null start or end throws NullPointerException, and longs outside int range
        // are narrowed.
        host.fragment.setProgress(100, start.intValue(), end.intValue());
        host.fragment.updatePrompt();
    }
}
