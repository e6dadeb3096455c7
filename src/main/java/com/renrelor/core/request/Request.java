package com.renrelor.core.request;

/**
 * A running download, as handed to {@link RequestCallback}.
 */
public interface Request<T> {
}
