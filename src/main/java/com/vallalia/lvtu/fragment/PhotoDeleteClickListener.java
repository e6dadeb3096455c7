/*
 * Click handler for a photo's delete control. It opens a confirmation dialog and passes the
 * clicked view to the confirm listener, which reads the photo from that view's tag.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.view.ActionDialog;

class PhotoDeleteClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    PhotoDeleteClickListener(TravelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActionDialog dialog = new ActionDialog(fragment.getActivity());
        dialog.setTitle("确认删除");
        // A new dialog and listener pair is built on each click, so each confirmation is bound to
        // the view clicked that time.
        dialog.setSecondaryButtonRes(R.string.action_delete, new DeletePhotoConfirmListener(this, v, dialog));
        dialog.setPrimaryButtonRes(R.string.action_cancel, new DismissDialogListener(this, dialog));
        dialog.show();
    }
}
