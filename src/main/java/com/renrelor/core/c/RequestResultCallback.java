package com.renrelor.core.c;

import com.renrelor.core.network.ResultCallback;

/**
 * Callback of a request: told the parsed result or the error.
 */
public interface RequestResultCallback<T> extends ResultCallback<T> {
}
