package com.renrelor.core.c;

import android.content.Context;

/**
 * Base of an API client: its requests run through the loader b.
 */
public class f {

    protected final j b;

    protected final Context context;

    public f(j loader, Context context) {
        this.b = loader;
        this.context = context;
    }
}
