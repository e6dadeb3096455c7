/*
 * Posted by LoadLocalPhotosTask after all groups are collected; sends one surroundings request per
 * group, each with a SurroundResultCallback passed through the fragment's registerCallback.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.ProtocolApi;

import java.util.Iterator;
import java.util.List;

class PhotoGroupQueryRunner implements Runnable {
    final LoadLocalPhotosTask loader;

    PhotoGroupQueryRunner(LoadLocalPhotosTask loadlocalphotostask) {
        loader = loadlocalphotostask;
    }

    @Override
    public void run() {
        for (Iterator iterator = loader.pendingGroups.iterator(); iterator.hasNext(); ) {
            List photoList = (List) iterator.next();
            ProtocolApi.fetchSurroundings(photoList, loader.fragment.registerCallback(new SurroundResultCallback(this, photoList)));
        }

        // With no groups, no callback ever runs onDone, so this hides the loading cover and
        // disables submitting; it fires whenever hotelPosts is still empty at this point.
        if (loader.fragment.hotelPosts.size() <= 0) {
            loader.fragment.loadingView.setVisibility(View.GONE);
            loader.fragment.submitButton.setEnabled(false);
            loader.fragment.submitButton.setBackgroundResource(R.drawable.button_gray);
        }
    }
}
