package com.renrelor.core.a;

/**
 * Background task: its run() is called on the executor the task is given to.
 */
public abstract class BackgroundJob implements Runnable {

    public abstract void run();
}
