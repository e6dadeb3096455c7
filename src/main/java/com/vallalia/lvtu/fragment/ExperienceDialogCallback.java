/*
 * Login dialog callback created by ExperienceAddClickListener. Its dismiss opens a
 * ContainerActivity, started from the listener's fragment, whose activity_content extra names
 * PublishGuideActivity. Its cancel does nothing.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.vallalia.lvtu.ContainerActivity;

class ExperienceDialogCallback implements DialogInterface {

	final ExperienceAddClickListener wrapper;

	ExperienceDialogCallback(ExperienceAddClickListener wrapper) {
		this.wrapper = wrapper;
	}

	public void cancel() {
	}

	public void dismiss() {
		Intent intent = new Intent(wrapper.fragment.getActivity(), ContainerActivity.class);
		intent.putExtra("activity_content", PublishGuideActivity.class.getName());
		wrapper.fragment.startActivity(intent);
	}
}
