/*
 * Holds the latest state, current and total values stored under the "upload_statue" extra;
 * UploadCallback updates it in place.
 */
package com.vallalia.lvtu.service;

public class UploadProgress {
    final UploadService service;

    public UploadProgress(UploadService service) {
        this.service = service;
    }

    int state;

    long current;

    long total;

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
