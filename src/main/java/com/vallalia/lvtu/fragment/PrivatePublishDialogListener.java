/*
 * Passed to LoginDialogFragment by the private-creator menu item. Its dismiss opens the publisher
 * with false and logs an event; cancel does nothing.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.utils.PublishNavigator;

class PrivatePublishDialogListener implements
    DialogInterface {

    final TravelNotesFragment owner;
    
    PrivatePublishDialogListener(TravelNotesFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void cancel() {
        
    }

    @Override
    public void dismiss() {
        PublishNavigator.openPublish(this.owner, false);
        StatService.onEvent(this.owner.getActivity(), "302", "发布主入口-存为私密游记-点击");
    }

}
