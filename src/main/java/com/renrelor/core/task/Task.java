package com.renrelor.core.task;

/**
 * Background task; the readable name of {@link com.renrelor.core.a.BackgroundJob}.
 */
public abstract class Task extends com.renrelor.core.a.BackgroundJob {
}
