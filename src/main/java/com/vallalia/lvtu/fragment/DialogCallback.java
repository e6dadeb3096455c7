/*
 * Receives the login dialog's outcome for the AlbumFragment button the user clicked. On dismiss it
 * keeps only that button, labels it as the next step, starts the action mode and switches the
 * fragment, adapter and observer into edit mode together. Both dismiss and cancel record analytics
 * events.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;

class DialogCallback implements DialogInterface {

    final AlbumFragment fragment;
    final View view;

    DialogCallback(AlbumFragment albumFragment, View view) {
        fragment = albumFragment;
        this.view = view;
    }

    @Override
    public void dismiss() {
        if (view.equals(fragment.privateButton)) {
            fragment.privateButton.setText(R.string.btn_text_next);
            fragment.publicButton.setVisibility(View.GONE);

            StatService.onEvent(fragment.getActivity(), "460", "自拍相册-存私密游记-点击");

        } else if (view.equals(fragment.publicButton)) {
            fragment.publicButton.setText(R.string.btn_text_next);
            fragment.privateButton.setVisibility(View.GONE);

            StatService.onEvent(fragment.getActivity(), "458", "自拍相册-发公开游记-点击");

        }
        // The action mode must exist before edit mode turns on, because observer refreshes call
        // updateSelectionTitle, which sets the action mode's title.
        fragment.actionMode = fragment.getActivity().startActionMode(fragment.actionModeCallback);
        fragment.editMode = true;
        fragment.adapter.setSelectionMode(fragment.editMode);
        fragment.observer.setEditMode(fragment.editMode);
        // updateButtonText relabels the one visible button, and notifyDataSetChanged redraws the
        // grid with selection enabled.
        fragment.updateButtonText();
        fragment.adapter.notifyDataSetChanged();
        if (view.equals(fragment.publicButton)) {
            StatService.onEvent(fragment.getActivity(), "459", "自拍相册-发公开游记-登录窗口-弹出次数");
        } else if (view.equals(fragment.privateButton)) {
            StatService.onEvent(fragment.getActivity(), "461", "自拍相册-存私密游记-登录窗口-弹出次数");
        }
    }

    @Override
    public void cancel() {
        if (view.equals(fragment.publicButton)) {
            StatService.onEvent(fragment.getActivity(), "459", "自拍相册-发公开游记-登录窗口-弹出次数");
        } else if (view.equals(fragment.privateButton)) {
            StatService.onEvent(fragment.getActivity(), "461", "自拍相册-存私密游记-登录窗口-弹出次数");
        }
    }
}
