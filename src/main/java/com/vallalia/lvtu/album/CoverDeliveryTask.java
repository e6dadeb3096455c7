/*
 * Posted by AlbumCoverCallback.postCoverUri. When the Handler runs it, it calls onCoverUri with
 * the stored callback and URI.
 */
package com.vallalia.lvtu.album;

class CoverDeliveryTask implements Runnable {
    final AlbumCoverCallback callback;
    
    final String coverUri;

    CoverDeliveryTask(AlbumCoverCallback paramCoverCallback, String coverUri) {
        this.callback = paramCoverCallback;
        this.coverUri = coverUri;
        return;
    }

    @Override
    public void run() {
        this.callback.onCoverUri(this.coverUri);
        return;
    }
}
