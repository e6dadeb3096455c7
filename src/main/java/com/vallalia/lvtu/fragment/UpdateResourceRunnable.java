/*
 * Rebuilds the image request from fragment.photo and gives the image view a new
 * CompressedResource. The URI is chosen the same way as in onViewCreated.
 */
package com.vallalia.lvtu.fragment;

import android.net.Uri;

import com.vallalia.lvtu.core.LvtuApplication;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.RequestResource;

class UpdateResourceRunnable implements Runnable {
    final PhotoDetailFragment fragment;

    UpdateResourceRunnable(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CompressedResource compressedResource = null;
        Uri testUri = null;
        if (fragment.photo.getExtensions() != null
                && fragment.photo.getExtensions().getImage() != null)
            testUri = fragment.photo.getExtensions().getImage().getUri();
        else
            testUri = Uri.parse(fragment.photo.getUri());

        if (testUri != null) {
            // Replacing fragment.requestResource changes what update() compares later
            // notifications against. A null URI leaves compressedResource null, so the view
            // receives null.
            fragment.requestResource = new RequestResource(testUri);
            compressedResource = new CompressedResource(fragment.requestResource,
                    LvtuApplication.getInstance().getStorageUtil().getDefaultSize(), LvtuApplication
                    .getInstance().getStorageUtil().getDefaultSize(), false);
        }
        fragment.imageView.setResource(compressedResource);
    }
}
