package com.renrelor.core.task;

/**
 * Background task; the readable name of {@link com.renrelor.core.a.f}.
 */
public abstract class BaseTask extends com.renrelor.core.a.f {
}
