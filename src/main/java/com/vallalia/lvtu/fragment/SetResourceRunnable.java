/*
 * Hands a prepared CompressedResource to the fragment's image view when posted from onViewCreated.
 * The resource is null when the photo had no URI.
 */
package com.vallalia.lvtu.fragment;

import com.renrelor.core.resource.model.CompressedResource;

class SetResourceRunnable implements Runnable {
    final PhotoDetailFragment fragment;

    final CompressedResource resource;

    SetResourceRunnable(PhotoDetailFragment fragment,
                        CompressedResource resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void run() {
        fragment.imageView.setResource(resource);
    }
}
