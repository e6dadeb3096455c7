/*
 * Runnable that advances the ad view to the next ad in ads, wrapping to the first, flips the image
 * to it and schedules the next turn.
 */
package com.vallalia.lvtu.ui.view;

class AdvertisementRotator implements Runnable {

    final AdvertisementView ad;

    AdvertisementRotator(AdvertisementView ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // With fewer than two ads there is nothing to rotate and no next turn is scheduled.
        if (ad.ads.size() < 2) {
            return;
        }
        
        // Finds the current ad by identity, not equals.
        int index = 0;
        for (; index < ad.ads.size(); index++) {
            if (ad.currentAd == ad.ads.get(index)) {
                break;
            }
        }
        index += 1;
        // Wraps around: with 3 ads and the current one at index 2, index becomes 3 and resets to
        // 0.
        if (index == ad.ads.size()) {
            index = 0;
        }
        ad.currentAd = ad.ads.get(index);
        ImageFlipAnimator.flipImage(ad.adImage, ad.currentAd.getImageUrl(), 1000);
        ad.scheduleNextAd();
    }


    
    
}
