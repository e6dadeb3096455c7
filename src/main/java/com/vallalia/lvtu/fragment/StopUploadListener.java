/*
 * Stop button of ConfirmUploadDialog's progress dialog: empties the queue so the chain ends at
 * uploadNextPhoto's check and flags the run cancelled. It then closes the dialog, releases a held
 * wake lock and reloads the list with submitting greyed out.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.R;

class StopUploadListener implements View.OnClickListener {
    final ConfirmUploadDialog owner;

    StopUploadListener(ConfirmUploadDialog confirmuploaddialog) {
        owner = confirmuploaddialog;
    }

    @Override
    public void onClick(View view) {
        owner.fragment.pendingPhotos.clear();
        owner.fragment.uploadCancelled = true;
        owner.fragment.progressDialog.cancel();
        if (owner.fragment.wakeLock.isHeld()) {
            owner.fragment.wakeLock.release();
        }
        owner.fragment.resetList();
        owner.fragment.submitButton.setEnabled(false);
        owner.fragment.submitButton.setBackgroundResource(R.drawable.button_gray);
    }
}
