package com.renrelor.core.c;

import android.content.Context;

/**
 * Base of an API client: its requests run through the loader b.
 */
public class ApiClient {

    protected final RequestLoader b;

    protected final Context context;

    public ApiClient(RequestLoader loader, Context context) {
        this.b = loader;
        this.context = context;
    }
}
