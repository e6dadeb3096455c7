/*
 * Posted to the UI thread by PhotoCloudLoader once the cloud id is known; it sends the delete
 * request for that id and hands the reply to DeleteCloudPicCallback.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.protocol.ProtocolApi;

class CloudDeleteRunner implements Runnable {
    final PhotoCloudLoader parent;
    final long cloudId;
    CloudDeleteRunner(PhotoCloudLoader parent, long cloudId) {
        this.parent = parent;
        this.cloudId = cloudId;
    }
    @Override
    public void run() {
        ProtocolApi.deleteCloudPic(cloudId, new DeleteCloudPicCallback(this));
    }
}
