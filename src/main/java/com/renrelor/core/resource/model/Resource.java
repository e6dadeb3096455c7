package com.renrelor.core.resource.model;

import android.net.Uri;

/**
 * An image named by its uri: remote (http, https), a file, or a content uri. Two resources are
 * the same when they name the same uri (a compressed copy also by its size).
 */
public class Resource {

    protected final Uri uri;

    public Resource(String uri) {
        this(uri == null ? null : Uri.parse(uri));
    }

    public Resource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri c() {
        return uri;
    }

    /**
     * Whether other names the same image as this one; false for null.
     */
    public boolean a(Resource other) {
        return isSame(other);
    }

    public boolean isSame(Resource other) {
        return other != null && getKey().equals(other.getKey());
    }

    /**
     * The key the caches keep this resource under.
     */
    protected String getKey() {
        return String.valueOf(uri);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Resource && isSame((Resource) o);
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public String toString() {
        return getKey();
    }
}
