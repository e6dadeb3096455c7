/*
 * Posted after a request-85 result: sets result code 200 on the fragment's activity, then finishes
 * it if it is a ContainerActivity, passing the code back to its caller.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.ContainerActivity;

class FinishWithOkRunnable
implements Runnable {

	final ExperienceFragment fragment;

	FinishWithOkRunnable(ExperienceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.getActivity().setResult(200);
        if(fragment.getActivity() instanceof ContainerActivity){
        	((ContainerActivity)fragment.getActivity()).finish();
        }
	}
}
