/*
 * Runnable that loads the ad view's currentResource into adImage, reading both fields when it
 * runs.
 */
package com.vallalia.lvtu.ui.view;

class AdvertisementImageUpdater implements Runnable {

    final AdvertisementView ad;

    AdvertisementImageUpdater(AdvertisementView ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.adImage.setResource(ad.currentResource);
    }
    
}
