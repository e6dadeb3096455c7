/*
 * Posted from onDestroyView; sets the fragment's listView to null once the handler reaches it.
 */
package com.vallalia.lvtu.fragment;

class ListViewClearer implements Runnable {
	final ExperienceFragment fragment;

	ListViewClearer(ExperienceFragment experiencefragment) {
		fragment = experiencefragment;
	}

	@Override
	public void run() {
		fragment.listView = null;
	}
}
