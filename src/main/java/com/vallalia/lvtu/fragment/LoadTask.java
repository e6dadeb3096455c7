/*
 * Job handed to LvtuApplication.execute in onViewCreated; its run does no loading itself and only
 * posts ExperienceListUpdater to the fragment's handler.
 */
package com.vallalia.lvtu.fragment;

class LoadTask
extends com.renrelor.core.a.BackgroundJob {

	final ExperienceFragment fragment;
	
	LoadTask(ExperienceFragment experiencefragment) {
		fragment = experiencefragment;
	}

	@Override
	public void run() {
		fragment.getHandler().post(new ExperienceListUpdater(this));		
	}
}
