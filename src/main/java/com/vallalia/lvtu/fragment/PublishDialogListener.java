/*
 * Passed to LoginDialogFragment by the creator menu item. dismiss opens the publisher with true
 * and logs an event, while cancel is empty, so only a dismissal continues.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.utils.PublishNavigator;

class PublishDialogListener implements
        DialogInterface {

    final TravelNotesFragment owner;

    PublishDialogListener(TravelNotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
        PublishNavigator.openPublish(this.owner, true);
        StatService.onEvent(this.owner.getActivity(), "50", "发布-轻松发游记按钮-点击");
    }

}
