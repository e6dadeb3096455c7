package com.vallalia.lvtu;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.vallalia.lvtu.ui.view.CommentDialog;

import java.io.File;

/**
 * Shows a photo just taken (extra "PreviewFile", its path) and asks for a description; returns
 * both with result code 200.
 */
public class CameraPhotoPreviewActivity extends BaseActivity {

	String previewFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		previewFile = getIntent().getStringExtra("PreviewFile");
		ImageView image = new ImageView(this);
		if (previewFile != null) {
			image.setImageURI(Uri.fromFile(new File(previewFile)));
		}
		setContentView(image);
		CommentDialog dialog = new CommentDialog(this);
		dialog.setOnDismissListener(new PreviewDismissListener(this, dialog));
		dialog.show();
	}
}
