/*
 * Builds a RequestResource for the given url, stores it as MainFragment.pendingResource, and shows
 * it in travelCover compressed to that view's current width and height.
 */
package com.vallalia.lvtu.fragment;

import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.RequestResource;

class CoverShowRunnable implements Runnable {
    final MainFragment fragment;
    final String url;

    CoverShowRunnable(MainFragment father, String parm) {
        fragment = father;
        url = parm;
    }

    @Override
    public void run() {
        // Kept on the fragment so that ReloadRunnable can apply the same resource again later.
        fragment.pendingResource = new RequestResource(url);
        fragment.travelCover.setResource(new CompressedResource(
                fragment.pendingResource,
                fragment.travelCover.getWidth(),
                fragment.travelCover.getHeight()));
    }
}
