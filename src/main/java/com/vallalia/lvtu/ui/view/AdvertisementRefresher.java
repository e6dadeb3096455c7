/*
 * Runnable that loads the ad view's currentResource into adImage again, using whatever values
 * those fields hold at run time.
 */
package com.vallalia.lvtu.ui.view;

class AdvertisementRefresher implements Runnable {

    final AdvertisementView ad;
    
    AdvertisementRefresher(AdvertisementView ad) {
        this.ad = ad;
    }
    
    @Override
    public void run() {
        // Loads the current ad's image again.
        ad.adImage.setResource(ad.currentResource);
    }
    
}
