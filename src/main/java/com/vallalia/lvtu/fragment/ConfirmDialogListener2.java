/*
 * Continues a publish or private-save click after the login dialog. dismiss() labels the clicked
 * button, hides the other one and records a tab-specific analytics event. It then puts the album
 * into edit mode with an action bar and selectable cells. cancel() does nothing, so only dismissal
 * enters edit mode.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.baidu.mobstat.StatService;

class ConfirmDialogListener2 implements DialogInterface {
    final TravelAlbumFragment fragment;
    final View clickedView;

    ConfirmDialogListener2(TravelAlbumFragment fragment, View view) {
        this.fragment = fragment;
        this.clickedView = view;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
        // Compared with equals against the fragment's button fields, so a view that is neither
        // button goes straight to entering edit mode.
        if (this.clickedView.equals(this.fragment.privateSaveButton)) {
            this.fragment.privateSaveButton.setText(2131492965);
            this.fragment.publishButton.setVisibility(8);
            if (this.fragment.title.equals("长途游")) {
                StatService.onEvent(this.fragment.getActivity(), "443", "旅行相册-长途游Tab-经历-存私密游记-点击");
            } else if (this.fragment.title.equals("本地游")) {
                StatService.onEvent(this.fragment.getActivity(), "451", "旅行相册-本地游Tab-经历-存私密游记-点击");
            }
        } else if (this.clickedView.equals(this.fragment.publishButton)) {
            this.fragment.publishButton.setText(2131492965);
            this.fragment.privateSaveButton.setVisibility(8);
            if (this.fragment.title.equals("长途游")) {
                StatService.onEvent(this.fragment.getActivity(), "441", "旅行相册-长途游Tab-经历-发公开游记-点击");
            } else if (this.fragment.title.equals("本地游")) {
                StatService.onEvent(this.fragment.getActivity(), "449", "旅行相册-本地游Tab-经历-发公开游记-点击");
            }
        }
        // The action mode starts before editMode is set, and ActionModeCallback2 undoes these
        // steps when it ends. reloadGroup receives the first visible list position.
        this.fragment.actionMode = this.fragment.getActivity().startActionMode(this.fragment.actionModeCallback);
        this.fragment.adapter.reloadGroup(this.fragment.listView.getFirstVisiblePosition());
        this.fragment.editMode = true;
        this.fragment.adapter.setSelectionMode(this.fragment.editMode);
        this.fragment.dataObserver.setEnabled(this.fragment.editMode);
        this.fragment.updateButtonText();
        this.fragment.adapter.notifyDataSetChanged();
    }
}
