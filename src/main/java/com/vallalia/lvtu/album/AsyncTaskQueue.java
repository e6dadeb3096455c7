/*
 * Runs queued Runnables one at a time and reports a state bit mask to ProgressListeners. Each
 * runNext call runs at most one pending task on the caller's thread, so the next task starts only
 * on the next runNext call. start makes the first such call.
 */
package com.vallalia.lvtu.album;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public abstract class AsyncTaskQueue {
    int state = 0;

    Collection<ProgressListener> listeners = new ArrayList();

    Queue<Runnable> pendingTasks = new LinkedList();

    protected AsyncTaskQueue() {
    }

    private void notifyListeners(int currentState, int changedState) {
        // Notifying over a copy lets a listener add listeners during the callback without a
        // ConcurrentModificationException.
        Iterator localIterator = new ArrayList<ProgressListener>(
                this.listeners).iterator();
        while (localIterator.hasNext())
            ((ProgressListener) localIterator.next()).onStateChanged(currentState,
                    changedState);
    }

    /**
     * Flags accumulate by OR. An empty queue sets state to Integer.MAX_VALUE and sends it as both
     * arguments. Otherwise listeners get the mask and this flag before the head task runs. For
     * example, flags 1 then 2 give a mask of 3.
     */
    protected void runNext(int flag) {
        this.state |= flag;
        if (this.pendingTasks.isEmpty()) {
            this.state = Integer.MAX_VALUE;
            notifyListeners(this.state, this.state);
        } else {
            notifyListeners(this.state, flag);
            this.pendingTasks.poll().run();
        }
    }

    public void addListener(ProgressListener paramProgressListener) {
        this.listeners.add(paramProgressListener);
        notifyListeners(this.state, this.state);
    }

    public void enqueue(Runnable task) {
        this.pendingTasks.add(task);
    }

    public void start() {
        runNext(0);
    }

    public void cancel() {
        this.pendingTasks.clear();
        // cancel drops pending tasks and reports -1 as both values.
        this.state = -1;
        notifyListeners(this.state, this.state);
    }
}
