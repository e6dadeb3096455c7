/*
 * Click handler that reports a StatService event, then calls setRightTabSelected with the opposite
 * of the fragment's current rightTabSelected flag.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.baidu.mobstat.StatService;

class HotCityClickListener implements View.OnClickListener {

    final InstantFragment fragment;

    HotCityClickListener(InstantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(fragment.getActivity(), "565", "时景天气-热门城市天气详情点击次数");
        fragment.setRightTabSelected(!fragment.rightTabSelected);
    }
}
