package com.renrelor.core.network;

/**
 * A running download, as handed to {@link ResourceCallback}.
 */
public interface ResourceRequest<T> {
}
