/*
 * Click handler for an album row's privacy control; the clicked view's tag holds the TravelAlbum.
 * It logs an event and builds an ActionDialog whose message and secondary button depend on
 * TYPE_PAIR. With the flag, the button makes the album private through PrivateConfirmListener;
 * without it, the button makes it public through PublicConfirmListener. The primary button
 * cancels.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.ui.view.ActionDialog;

class PrivacyClickListener implements View.OnClickListener {
    
    final TravelNotesFragment owner;
    
    PrivacyClickListener(TravelNotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        TravelAlbum album = (TravelAlbum) view.getTag();
        StatService.onEvent(this.owner.getActivity(), "298", "游记Tab-点击修改隐私状态-次数");
        ActionDialog dialog = new ActionDialog(this.owner.getActivity());
        dialog.setTitle("修改隐私状态");
        if (album.hasFlag(TravelAlbum.TYPE_PAIR))
            dialog.setMessage("将游记修改为隐私状态，这将让所有人都无法再看见这篇游记。");
        else
            dialog.setMessage("将游记修改为公开状态，这将让所有人都能看到这篇游记。");
        // The same flag picks both the message and the action, so the two always match.
        if (!album.hasFlag(TravelAlbum.TYPE_PAIR))
            dialog.setSecondaryButton("设为公开", new PublicConfirmListener(this, view, dialog));
        else
            dialog.setSecondaryButton("设为隐私", new PrivateConfirmListener(this, view, dialog));
        dialog.setPrimaryButtonRes(android.R.string.cancel, new CancelClickListener3(this, dialog));
        dialog.show();
    }
    
}
