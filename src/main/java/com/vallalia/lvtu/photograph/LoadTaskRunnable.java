/*
 * Executes the fragment's pending load task once the delay ends, unless cancelLoad or onDestroy
 * has cleared it in the meantime.
 */
package com.vallalia.lvtu.photograph;

class LoadTaskRunnable implements Runnable {
	final PhotoDetailFragment fragment;

	LoadTaskRunnable(PhotoDetailFragment ft) {
		fragment = ft;
	}

	@Override
	public void run() {
		if (fragment.loadTask != null)
			fragment.loadTask.execute();
	}
}
