/*
 * Serves as the login dialog's callback when a publish button is tapped outside edit mode, and its
 * dismiss switches the fragment into edit mode. The tapped button stays, relabelled to publish,
 * while the other is hidden. An action mode then starts, the adapter and observer switch to
 * selecting, and the grid is redrawn.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;

class ConfirmDialogListener implements DialogInterface {
    private final PhotoAlbumFragment fragment;
    private final View view;

    ConfirmDialogListener(PhotoAlbumFragment pheadf, View view) {
        this.fragment = pheadf;
        this.view = view;
    }

    /**
     * Does nothing, so only dismiss enters edit mode.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
        if (view.equals(fragment.privateButton)) {
            fragment.privateButton.setText(R.string.publish);
            fragment.publicButton.setVisibility(View.GONE);
            StatService.onEvent(fragment.getActivity(), "398", "时间视图-存私密游记-点击");

        } else if (view.equals(fragment.publicButton)) {
            fragment.publicButton.setText(R.string.publish);
            fragment.privateButton.setVisibility(View.GONE);
            StatService.onEvent(fragment.getActivity(), "396", "时间视图-发公开游记-点击");

        }
        // The action mode must exist before the observer is enabled, since updateSelectionUi
        // writes its title.
        fragment.actionMode = fragment.getActivity().startActionMode(fragment.actionCallback);

        int first = fragment.listView.getFirstVisiblePosition();
        int last = fragment.listView.getLastVisiblePosition();
        // Only the visible range from first to last is refreshed.
        fragment.adapter.refreshGroup(first, last);// 只刷新当前界面所能看见的状态
        fragment.editMode = true;
        fragment.adapter.setEditMode(fragment.editMode);
        fragment.selectionObserver.setEnabled(fragment.editMode);
        fragment.updateButtonText();
        fragment.adapter.notifyDataSetChanged();
    }
}
