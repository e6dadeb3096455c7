package com.vallalia.lvtu.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vallalia.lvtu.model.DateRecord;

class VideoClickListener implements View.OnClickListener {

	final MediaSectionAdapter adapter;

	VideoClickListener(MediaSectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		DateRecord dateRecord = (DateRecord) view.getTag();
		Intent intent = new Intent("android.intent.action.VIEW");
		// The record's title is taken as a file path and turned into a file: URI.
		intent.setDataAndType(Uri.parse("file://" + dateRecord.getTitle()),
				"video/*");
		adapter.context2.startActivity(intent);
	}

}
