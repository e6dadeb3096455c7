/*
 * Full-screen layout that shows loading progress as a percentage and, from 99 on, turns into a
 * clickable start label that enters the main screen.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallalia.lvtu.R;

class ProgressView extends FrameLayout {
	TextView percentText = null;
	TextView hintText = null;

	int progress = 0;

	public ProgressView(Context context) {
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_progress, this);

		percentText = (TextView)view.findViewById(R.id.text_percent);
		hintText = (TextView)view.findViewById(R.id.text_hint);

		// Shows 0% straight after inflation.
		setProgress(progress);
	}

	private void showStartHint() {
		hintText.setVisibility(INVISIBLE);
		percentText.setText("开启旅图");
		setOnClickListener(new ProgressClickListener(this));
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// 99 is the target DownloadObserver sets, so reaching it, or the 100 from finish, shows
		// the start label instead of a number.
		if (progress < 99) {
			percentText.setText(progress + "%");
		} else {
			showStartHint();
		}
	}
}
