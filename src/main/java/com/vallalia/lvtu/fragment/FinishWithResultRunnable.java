/*
 * Posted from onActivityResult for request 85: sets result code 200 on the host activity, and
 * finishes it only if it is a ContainerActivity.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.ContainerActivity;

class FinishWithResultRunnable implements Runnable {

	final ExperienceListFragment fragment;

	FinishWithResultRunnable(ExperienceListFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.getActivity().setResult(200);
		if (fragment.getActivity() instanceof ContainerActivity) {
			((ContainerActivity) fragment.getActivity()).finish();
		}
	}
}
