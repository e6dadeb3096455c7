package com.renrelor.core.task;

/**
 * Background task whose work is in execute().
 */
public abstract class BackgroundTask extends com.renrelor.core.a.BackgroundJob {

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
