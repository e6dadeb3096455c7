/*
 * Request callback that, once the file request completes, parses the fragment's picUrl into a Uri
 * and passes it to ShareManager.processUri with the flags true and false.
 */
package com.vallalia.lvtu.instant;

import android.net.Uri;

import com.vallalia.lvtu.share.ShareManager;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.request.Request;
import com.renrelor.core.request.RequestCallback;
import com.renrelor.core.resource.model.ProgressInfo;

import java.io.File;

class OpenUriCallback implements RequestCallback {
    final InstantShareFragment fragment;

    OpenUriCallback(InstantShareFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Failures are ignored, so a failed request never reaches processUri and shows nothing.
     */
    @Override
    public void onFailure(Request<File> request, ProcessException exception) {
    }


    /**
     * The delivered File is unused; picUrl is read from the fragment only at completion time.
     */
    @Override
    public void onComplete(Request<File> request, File aFile) {
        ShareManager.processUri(fragment.getActivity(),
                Uri.parse(fragment.picUrl), true, false);
    }


    @Override
    public void onProgress(ProgressInfo progress) {
    }
}
