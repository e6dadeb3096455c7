/*
 * Footer click listener that shows the login dialog and hands it a callback whose dismiss opens
 * the publish guide.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

class ExperienceAddClickListener implements View.OnClickListener {

	final ExperienceListFragment fragment;

	ExperienceAddClickListener(ExperienceListFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		LoginDialogFragment.showLoginDialog(fragment.getActivity().getFragmentManager(), new ExperienceDialogCallback(this));
	}
}
