/*
 * Receives each single-photo upload result for ContributeFragment. After the last success, or on
 * any failure, it closes the progress dialog, releases a held wake lock, shows a success or
 * failure dialog and reloads the list.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.vallalia.lvtu.ui.view.ActionDialog;

/**
 * One instance is passed with each photo. onExecute advances the queue, and onFailure ends the whole
 * run.
 */
class UploadCallback extends TaskCallback {
    final ContributeFragment fragment;

    UploadCallback(ContributeFragment contributefragment) {
        super();
        fragment = contributefragment;
    }

    @Override
    protected void onExecute() {
        fragment.uploadIndex++;
        // Example: with 2 queued, the first success raises uploadIndex to 1 and sends the next
        // photo, and the second raises it to 2 and ends the run. After a stop has emptied the
        // queue, 1 never equals 0, and uploadNextPhoto returns at its empty check.
        if (fragment.uploadIndex == fragment.pendingPhotos.size()) {
            fragment.progressDialog.dismiss();
            // Only ConfirmUploadDialog sets the lock, so it may be null or already released here.
            if (fragment.wakeLock != null && fragment.wakeLock.isHeld()) {
                fragment.wakeLock.release();
            }
            final ActionDialog dialog = new ActionDialog(fragment.getActivity());
            dialog.setTitle("发送成功！");
            dialog.setMessage("审核通过后将通过短信发送代金券");
            dialog.setTitleIcon(R.drawable.page_gift);
            dialog.setSecondaryButton("确认", new SuccessDialogOkListener(this, dialog));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            fragment.resetList();
            fragment.pendingPhotos.clear();
        } else {
            fragment.uploadNextPhoto();
        }
    }

    @Override
    protected void onFailure() {
        fragment.progressDialog.dismiss();
        if (fragment.wakeLock != null && fragment.wakeLock.isHeld()) {
            fragment.wakeLock.release();
        }
        final ActionDialog dialog = new ActionDialog(fragment.getActivity());
        dialog.setTitle("发送失败！");
        dialog.setMessage("貌似网络有点问题，请稍后再试。");
        dialog.setTitleIcon(R.drawable.page_gift);
        dialog.setSecondaryButton("确认", new FailDialogOkListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        fragment.resetList();
        fragment.pendingPhotos.clear();
    }
}
