/*
 * Receives the result of the photo download that OpenPhotoResourceMenuListener starts when the
 * photo is not cached. Only success acts: it passes the photo's URI to ShareManager. State changes
 * and errors are ignored, so a failed download gives no feedback.
 */
package com.vallalia.lvtu.fragment;

import android.net.Uri;

import com.vallalia.lvtu.share.ShareManager;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.network.ResourceCallback;
import com.renrelor.core.network.ResourceRequest;
import com.renrelor.core.resource.model.ResourceState;

import java.io.File;

/**
 * photo圖片下载成功回调
 */
class OpenPhotoResourceCallback implements ResourceCallback {
    final OpenPhotoResourceMenuListener menuListener;

    OpenPhotoResourceCallback(OpenPhotoResourceMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onStateChanged(ResourceState state) {

    }

    @Override
    public void onSuccess(ResourceRequest<File> request, File result) {
        // The photo's URI string is parsed again instead of using the downloaded file. The last
        // flag is false here, while the cached path passes true.
        ShareManager.processUri(menuListener.fragment.getActivity(),
                Uri.parse(menuListener.fragment.photo.getUri()), true,
                false);
    }

    @Override
    public void onError(ResourceRequest<File> request, ProcessException error) {

    }
}
