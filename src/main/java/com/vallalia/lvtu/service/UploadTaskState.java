/*
 * Per-task state; done starts false and is set by UploadRunTask after the upload returns without
 * throwing.
 */
package com.vallalia.lvtu.service;

import java.io.InputStream;

class UploadTaskState<T> {
    final BaseUploadService service;

    UploadTaskState(BaseUploadService service) {
        this.service = service;
        done = false;
    }

    T result;
    InputStream stream;
    boolean ready;

    boolean done;

}
