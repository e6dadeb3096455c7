/*
 * Handles a menu item that opens the photo itself or, when the photo has no URI, the link held in
 * its extensions' title. A photo URI is processed at once if cached. Otherwise it is downloaded
 * through ResourceCompressor and OpenResourceCallback finishes after the download.
 */
package com.vallalia.lvtu.fragment;

import android.net.Uri;
import android.view.MenuItem;

import com.vallalia.lvtu.share.ShareManager;
import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.Resource;

import java.net.URISyntaxException;

/**
 * menu item点击事件 处理照片资源和照片链接
 */
class OpenResourceMenuListener implements MenuItem.OnMenuItemClickListener {

    final PhotoDetailFragment fragment;

    OpenResourceMenuListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (null != fragment.photo.getUri()) {
            if (ResourceCompressor.getInstance().isCached(new Resource(
                    fragment.photo.getUri()))) {
                // Cached photos go through with both flags false.
                ShareManager.processUri(fragment.getActivity(), Uri.parse(fragment.photo.getUri()),
                        false, false);
            } else {
                try {
                    ResourceCompressor.getInstance()
                            .download(new Resource(fragment.photo.getUri()),
                                    new OpenResourceCallback(this));
                } catch (URISyntaxException e) {
                    // A malformed URI only prints the trace, and the click still returns false.
                    e.printStackTrace();
                }
            }
            return false;
        }

        // This runs only when the photo URI is null, so photo.getExtensions() must be
        // non-null. Returning false leaves the click unconsumed.
        fragment.sharePrivate = true;
        // sharePrivate is set only on this link path, before ShareManager is called.
        ShareManager.processUri(fragment.getActivity(),
                Uri.parse(fragment.photo.getExtensions().getTitle()), false, false);
        return false;
    }
}
