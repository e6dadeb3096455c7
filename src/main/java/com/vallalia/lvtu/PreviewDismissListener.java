/*
 * When the comment dialog closes, finishes CameraPhotoPreviewActivity with result code 200 and an
 * intent carrying "Description" and "PreviewFile".
 */
package com.vallalia.lvtu;

import android.content.DialogInterface;
import android.content.Intent;

import com.vallalia.lvtu.ui.view.CommentDialog;

class PreviewDismissListener implements DialogInterface.OnDismissListener {
final CameraPhotoPreviewActivity activity;
final CommentDialog dialog;

PreviewDismissListener(CameraPhotoPreviewActivity activity, CommentDialog dialog) {
	this.activity = activity;
	this.dialog = dialog;
}

@Override
public void onDismiss(DialogInterface dialog) {
	Intent intent = new Intent();
	// this.dialog is the CommentDialog field; the dialog parameter shadows it and is only a
	// DialogInterface.
	intent.putExtra("Description", this.dialog.getInputText());
	intent.putExtra("PreviewFile", activity.previewFile);
	activity.setResult(200, intent); 
	activity.finish();
}
}
