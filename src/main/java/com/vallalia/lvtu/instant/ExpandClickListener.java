/*
 * Click handler that reports a StatService event, then calls setLeftTabSelected with the opposite
 * of the fragment's current leftTabSelected flag.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.baidu.mobstat.StatService;

class ExpandClickListener implements View.OnClickListener {

    final InstantFragment fragment;

    ExpandClickListener(InstantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(fragment.getActivity(), "564", "时景天气-时景天气展开点击(不包括首次进入时默认展开)");
        fragment.setLeftTabSelected(!fragment.leftTabSelected);
    }
}
