/*
 * Handles a photo menu item by passing the photo's URI to ShareManager. If the photo is not in the
 * ResourceCompressor cache, it is downloaded first and OpenPhotoResourceCallback finishes the job.
 */
package com.vallalia.lvtu.fragment;

import android.net.Uri;
import android.view.MenuItem;

import com.vallalia.lvtu.share.ShareManager;
import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.Resource;

import java.net.URISyntaxException;

/**
 * menu item点击事件 处理照片资源，未缓存时先下载
 */
class OpenPhotoResourceMenuListener implements MenuItem.OnMenuItemClickListener {

    final PhotoDetailFragment fragment;

    OpenPhotoResourceMenuListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A null photo URI makes the click do nothing.
        if (null != fragment.photo.getUri()) {
            if (ResourceCompressor.getInstance()
                    .isCached(new Resource(fragment.photo.getUri()))) {
                // Cached photos go straight through with both flags true.
                ShareManager.processUri(fragment.getActivity(), Uri.parse(fragment.photo.getUri()),
                        true, true);
            } else {
                try {
                    ResourceCompressor.getInstance()
                            .download(new Resource(fragment.photo.getUri()),
                                    new OpenPhotoResourceCallback(this));
                } catch (URISyntaxException e) {
                    // A malformed URI only prints the trace; no download or feedback follows.
                    e.printStackTrace();
                }
            }
        }

        // Returning false leaves the click unconsumed in every branch.
        return false;
    }
}
