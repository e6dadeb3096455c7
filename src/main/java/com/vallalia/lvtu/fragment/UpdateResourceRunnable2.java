/*
 * Reloads the edit screen's image after an observed change. It picks the URI the same way
 * onViewCreated does: the extensions' image URI if present, else the photo's URI string. It
 * replaces the fragment's resource, so later update() calls compare against the new one. The
 * progress bar is left as it is.
 */
package com.vallalia.lvtu.fragment;

import android.net.Uri;

import com.vallalia.lvtu.common.ImageSizes;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.RequestResource;

/**
 * editPhotoFragment
 */
class UpdateResourceRunnable2 implements Runnable{
    final EditPhotoFragment fragment;

    UpdateResourceRunnable2(EditPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CompressedResource compressedResource = null;
        Uri uri;
        if (fragment.photo.getExtensions() != null && fragment.photo.getExtensions().getImage() != null) {
            uri = fragment.photo.getExtensions().getImage().getUri();
        } else {
            uri = Uri.parse(fragment.photo.getUri());
        }
        if (uri != null) {
            fragment.resource = new RequestResource(uri);
            compressedResource = new CompressedResource(fragment.resource,
                    ImageSizes.bigWidth, ImageSizes.bigHeight, false);
        } else {
            fragment.imageView.setImageDrawable(fragment.placeholder);
        }
        fragment.imageView.setResource(compressedResource);
    }
}
