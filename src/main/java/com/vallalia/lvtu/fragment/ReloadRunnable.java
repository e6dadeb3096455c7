/*
 * Applies MainFragment.pendingResource, the resource CoverShowRunnable stored, to travelCover
 * again at the view's current width and height. Does nothing when travelCover is null.
 */
package com.vallalia.lvtu.fragment;

import com.renrelor.core.resource.model.CompressedResource;

class ReloadRunnable implements Runnable {
    final MainFragment fragment;

    ReloadRunnable(MainFragment father) {
        fragment = father;
    }

    @Override
    public void run() {
        if (fragment.travelCover != null) {
            fragment.travelCover.setResource(new CompressedResource(fragment.pendingResource, fragment.travelCover.getWidth(), fragment.travelCover.getHeight()));
        }
    }
}
