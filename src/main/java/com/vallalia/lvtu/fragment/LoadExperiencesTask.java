/*
 * Background job that only posts ExperienceListLoader to the fragment's handler, where the query
 * and view setup then run.
 */
package com.vallalia.lvtu.fragment;

class LoadExperiencesTask extends com.renrelor.core.a.BackgroundJob {

	final ExperienceListFragment fragment;

	LoadExperiencesTask(ExperienceListFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.getHandler().post(new ExperienceListLoader(this));
	}
}
