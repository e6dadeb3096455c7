/*
 * Confirm button of the delete-photo dialog. It takes the photo from the tag of the row view that
 * was clicked and passes it, with the fragment's album, to the album logic. Then it dismisses the
 * dialog.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.ui.view.ActionDialog;

class DeletePhotoConfirmListener implements View.OnClickListener {
    final ActionDialog dialog;
    final View view;
    final PhotoDeleteClickListener parent;

    DeletePhotoConfirmListener(PhotoDeleteClickListener parent, View view, ActionDialog dialog) {
        this.parent = parent;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The stored view is the one clicked in PhotoDeleteClickListener, and its tag must be a
        // TravelPhoto or this cast fails.
        TravelPhoto photo = (TravelPhoto) view.getTag();
        if (photo.getId() < 0) {
            parent.fragment.albumManager.removePhoto(parent.fragment.album, photo);
        } else {
            parent.fragment.albumManager.addPhoto(parent.fragment.album, photo);
        }
        dialog.dismiss();
    }
}
