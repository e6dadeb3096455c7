package com.renrelor.core.c;

import java.net.URI;

/**
 * A request whose result goes to a listener of type T.
 */
public class TypedApiRequest<T> extends ApiRequest {

    public TypedApiRequest(ApiClient client, int method, URI uri, RequestListener<T> listener) {
        super(client, method, uri, listener);
    }
}
