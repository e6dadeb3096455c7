/*
 * Dialog button listener that dismisses the dialog it belongs to, whichever button was pressed.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final AlbumPublishFragment fragment;

    DismissDialogListener2(AlbumPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
