/*
 * Sets a cover image resource on the fragment's header image view from the handler.
 */
package com.vallalia.lvtu.fragment;

import com.renrelor.core.resource.model.Resource;

class CoverImageRunnable implements Runnable {

    final TravelDetailFragment fragment;
    final Object resource;

    CoverImageRunnable(TravelDetailFragment fragment, Object resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void run() {
        // update() posts this only when the resource equals the view's current one, so the view is
        // cleared and then given the same resource again.
        fragment.coverImage.setResource(null);
        fragment.coverImage.setResource((Resource) resource);
    }
}
