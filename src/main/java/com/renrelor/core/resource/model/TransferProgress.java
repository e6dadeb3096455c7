package com.renrelor.core.resource.model;

/**
 * Progress of one download: bytes received of the expected total.
 */
public class TransferProgress extends BaseProgress implements ProgressInfo, ResourceState, ResourceStatus {

    public TransferProgress(int total) {
        this.total = total;
    }

    public void advance(int bytes) {
        done += bytes;
    }
}
