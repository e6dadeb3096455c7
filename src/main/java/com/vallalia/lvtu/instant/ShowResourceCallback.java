/*
 * Request callback that, when the file arrives, posts a ShowResourceTask carrying that file to the
 * fragment's handler, so the photo share starts on the handler's thread.
 */
package com.vallalia.lvtu.instant;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.request.Request;
import com.renrelor.core.request.RequestCallback;
import com.renrelor.core.resource.model.ProgressInfo;

import java.io.File;

class ShowResourceCallback implements RequestCallback {
    final InstantShareFragment fragment;

    ShowResourceCallback(InstantShareFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Failures and progress reports are ignored; if the request fails, nothing is shared and the
     * user sees nothing.
     */
    @Override
    public void onFailure(Request<File> request, ProcessException exception) {
    }


    @Override
    public void onComplete(Request<File> request, File aFile) {
        File file = aFile;
        fragment.getHandler().post(new ShowResourceTask(this, file));
    }


    @Override
    public void onProgress(ProgressInfo progress) {
    }

}
