/*
 * Click handler for ExperienceFragment's list footer: it starts a ContainerActivity whose
 * activity_content extra names PublishGuideActivity, and expects no result.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.ContainerActivity;

class FooterClickListener
implements View.OnClickListener {

	final ExperienceFragment fragment;

	FooterClickListener(ExperienceFragment experiencefragment) {
		fragment = experiencefragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), ContainerActivity.class);
		intent.putExtra("activity_content", PublishGuideActivity.class.getName());
		fragment.startActivity(intent);
	}
}
