/*
 * Toggles the clicked view's selected state and logs a statistics event. The event id depends on
 * the fragment's selectedType (2 or 3) and the new state; for any other type it only toggles.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class ShareClickListener implements View.OnClickListener {

    private final SortFragment fragment;

    ShareClickListener(SortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Toggling comes first, so the isSelected checks below read the new state.
        v.setSelected(!v.isSelected());
        if (fragment.selectedType == 2) {
            if (v.isSelected()) {
                StatService.onEvent(fragment.getActivity(), "174", "新手引导-分享到新浪微博（未选中）-点击");
            } else {
                StatService.onEvent(fragment.getActivity(), "176", "新手引导-分享到新浪微博（选中）-点击");
            }
        } else if (fragment.selectedType == 3) {
            if (v.isSelected()) {
                StatService.onEvent(fragment.getActivity(), "175", "新手引导-分享到腾讯微博（未选中）-点击");
            } else {
                StatService.onEvent(fragment.getActivity(), "177", "新手引导-分享到腾讯微博（选中）-点击");
            }
        }
    }
}
