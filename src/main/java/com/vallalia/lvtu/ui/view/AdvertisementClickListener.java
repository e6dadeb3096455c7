/*
 * Click handler for an AdvertisementView that opens the view's current ad URL in a WebFragment
 * inside ContainerActivity, with the web bar shown.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.fragment.WebFragment;

class AdvertisementClickListener implements View.OnClickListener {
    final AdvertisementView advertisementView;
    final Context context;

    AdvertisementClickListener(AdvertisementView advertisementView, Context context) {
        this.advertisementView = advertisementView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // currentAd is read at click time rather than at construction, so a click while no ad is
        // set does nothing and logs nothing.
        if (advertisementView.currentAd != null) {
            // Records a Baidu Mobile Stat event before the page opens.
            StatService.onEvent(context, "560", "主界面-广告-点击");
            // The intent uses the clicked view's context, while the stat event above uses the
            // context captured at construction.
            Intent intent = new Intent(v.getContext(), ContainerActivity.class);
            intent.putExtra("activity_content", WebFragment.class.getName());
            intent.putExtra("URL", advertisementView.currentAd.getUrl());
            intent.putExtra("show_webbar", true);
            v.getContext().startActivity(intent);
        }
    }
}
