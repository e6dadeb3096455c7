/*
 * Sets the header's cover image from the player's image URL. The fragment posts this 500 ms after
 * building its view.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.core.LvtuApplication;
import com.renrelor.core.resource.model.Resource;

class LoadCoverRunnable implements Runnable {
    final TravelDetailFragment fragment;

    LoadCoverRunnable(TravelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.coverImage.setResource(new Resource(LvtuApplication.getInstance().getPlayer().getImageUrl()));
    }
}
