package com.renrelor.core.network;

/**
 * A running request, as handed to {@link RequestCallback}.
 */
public interface Request<T> {
}
