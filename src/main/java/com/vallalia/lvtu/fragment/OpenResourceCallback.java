/*
 * After the download started by OpenResourceMenuListener completes, passes the photo's URI to
 * ShareManager. State changes and errors are ignored, so a failed download shows nothing to the
 * user.
 */
package com.vallalia.lvtu.fragment;

import android.net.Uri;

import com.vallalia.lvtu.share.ShareManager;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.network.ResourceCallback;
import com.renrelor.core.network.ResourceRequest;
import com.renrelor.core.resource.model.ResourceState;

import java.io.File;

class OpenResourceCallback implements ResourceCallback {
    final OpenResourceMenuListener menuListener;

    OpenResourceCallback(OpenResourceMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onStateChanged(ResourceState state) {

    }

    @Override
    public void onSuccess(ResourceRequest<File> request, File result) {
        // The first flag is true here, while OpenResourceMenuListener passes false for a photo
        // that was already cached.
        ShareManager.processUri(menuListener.fragment.getActivity(),
                Uri.parse(menuListener.fragment.photo.getUri()), true,
                false);
    }

    @Override
    public void onError(ResourceRequest<File> request, ProcessException error) {

    }
}
