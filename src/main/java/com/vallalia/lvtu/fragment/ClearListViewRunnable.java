/*
 * Runnable that clears the fragment's list view reference by setting listView to null.
 */
package com.vallalia.lvtu.fragment;

class ClearListViewRunnable implements Runnable {

	final ExperienceListFragment fragment;

	ClearListViewRunnable(ExperienceListFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.listView = null;
	}
}
