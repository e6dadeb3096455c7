/*
 * Click handler for an ad's close control: logs a StatService event, then asks the
 * AdvertisementView to remove its current ad.
 */
package com.vallalia.lvtu.ui.view;

import android.view.View;

import com.baidu.mobstat.StatService;

class AdvertisementCloseListener implements View.OnClickListener {

    final AdvertisementView ad;
    
    AdvertisementCloseListener(AdvertisementView ad) {
        this.ad = ad;
    }
    
    @Override
    public void onClick(View view) {
        // The event is recorded before removal, so a failure in removeCurrentAd does not lose the
        // statistic.
        StatService.onEvent(view.getContext(), "559", "主界面-广告-关闭-点击");
        ad.removeCurrentAd();
    }
    
}
