/*
 * Request callback that decodes the delivered image file into a bitmap, compresses it to JPEG
 * bytes, and hands those bytes with the owner's qqView to the owner's fragment for sharing.
 */
package com.vallalia.lvtu.instant;

import android.graphics.BitmapFactory;

import com.vallalia.lvtu.utils.MediaUtils;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.request.Request;
import com.renrelor.core.request.RequestCallback;
import com.renrelor.core.resource.model.ProgressInfo;

import java.io.File;

class PhotoSaveCallback implements RequestCallback {

    final QQShareListener owner;

    PhotoSaveCallback(QQShareListener aowner) {
        owner = aowner;
    }


    /**
     * Failures are dropped without any feedback to the user.
     */
    @Override
    public void onFailure(Request<File> request, ProcessException exception) {
    }


    @Override
    public void onComplete(Request<File> request, File aFile) {
        final File photo = aFile;
        byte[] data =
                MediaUtils.compressToJpeg(BitmapFactory.decodeFile(photo.getPath()));
        // The share runs only when compressToJpeg returns bytes; a null result makes completion do
        // nothing.
        if (data != null) {
            owner.fragment.shareImage(owner.qqView, data);
        }
    }

    @Override
    public void onProgress(ProgressInfo progress) {
    }
}
