package com.vallalia.lvtu.ui.view;

class AdvertisementRefresher implements Runnable {

    final AdvertisementView ad;
    
    AdvertisementRefresher(AdvertisementView ad) {
        this.ad = ad;
    }
    
    @Override
    public void run() {
        // Delegates to refreshAd when run.
        ad.refreshAd();
    }
    
}
