package com.renrelor.core.resource.model;

import android.net.Uri;

/**
 * The micro thumbnail (96 x 96) of a device image.
 */
public class LocalMicroResource extends LocalResource {

    public static final int SIZE = 96;

    public LocalMicroResource(long id, Uri uri) {
        super(id, uri);
    }

    @Override
    protected String getKey() {
        return super.getKey() + "#micro";
    }
}
